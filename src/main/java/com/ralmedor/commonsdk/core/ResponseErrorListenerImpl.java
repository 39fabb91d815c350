/*
 * Turns a caught throwable into a short message and shows it through ArmsUtils.makeText.
 * Unknown-host and socket-timeout errors get fixed texts, HTTP errors are mapped by status code,
 * and anything else gets the unknown-error text. Each error is first logged under the
 * "Catch-Error" tag.
 */
package com.ralmedor.commonsdk.core;

import android.content.Context;

import com.jess.arms.utils.ArmsUtils;
import com.ralmedor.commonsdk.utils.JsonUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import retrofit2.HttpException;

import timber.log.Timber;

@SuppressWarnings("ConstantConditions")
public class ResponseErrorListenerImpl implements ResponseErrorListener {

    @Override
    public void handleResponseError(Context context, Throwable t) {
        Timber.tag("Catch-Error").w(t.getMessage());
        String state = "未知错误";
        if (t instanceof UnknownHostException) {
            state = "网络不可用";
        } else if (t instanceof SocketTimeoutException) {
            state = "请求网络超时";
        } else if (t instanceof HttpException) {
           state = convertStatusCode((HttpException) t);
        } else  {
            state = "未知错误";
        }
        ArmsUtils.makeText(context, state);
    }

    private String convertStatusCode(HttpException httpException) {
        String msg;
        if (httpException.code() == 500) {
            msg = "服务器发生错误";
        } else if (httpException.code() == 404) {
            msg = "请求地址不存在";
        } else if (httpException.code() == 403) {
            msg = "请求被服务器拒绝";
        } else if (httpException.code() == 307) {
            msg = "请求被重定向到其他页面";
        } else {
            // For other codes the chain is the HTTP reason phrase, then, only if it is empty, a
            // message read from the error body by JsonUtil.getmsg, then, if that is empty too, the
            // code itself; e.g. a 502 with an empty reason and an empty body message yields the
            // prefix followed by 502.
            msg = httpException.message();
            if (msg!=null&& msg.equals("")){
                try {
                    msg= JsonUtil.getmsg(httpException.response().errorBody().string());

                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (msg!=null&&msg.equals("")){
                    msg = "http错误："+httpException.code();
                }
            }

        }
        return msg;
    }
}
