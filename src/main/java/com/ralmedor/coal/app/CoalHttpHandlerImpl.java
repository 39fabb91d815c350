/*
 * Adds the bearer token to outgoing requests and recovers from HTTP 401 replies, through the two
 * GlobalHttpHandler hooks. Before a request, onHttpRequestBefore sets the Authorization header
 * from Constants.TOKEN and clears the mRefreshing flag. After a 401, onHttpResultResponse reads
 * the stored refresh token. If that token is blank, it sends the user to the login screen.
 * Otherwise, under a lock on this handler, at most one thread calls refreshToken, which updates
 * Constants.TOKEN and the stored tokens. Every thread then replays its request through retry on a
 * separate OkHttp client. A failed refresh also routes to login.
 */
package com.ralmedor.coal.app;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.ralmedor.commonbusiness.mvp.model.api.service.UserService;
import com.ralmedor.commonbusiness.mvp.model.entity.RefreshTokenBean;
import com.ralmedor.commonsdk.core.Constants;
import com.ralmedor.commonsdk.utils.DebugUtil;
import com.ralmedor.commonsdk.utils.SharedPreferencesUtils;
import com.ralmedor.commonsdk.utils.Utils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CoalHttpHandlerImpl implements GlobalHttpHandler {
    /**
     * Rebuilt on every retry call and holds only the client used for the latest replay.
     */
    private OkHttpClient sOkHttpClient;
    private String refreshToken;
    /**
     * Set to true by the thread that claims the refresh. Reset to false each time
     * onHttpRequestBefore stamps a header, so a later 401 can refresh again.
     */
    private AtomicBoolean mRefreshing = new AtomicBoolean(false);
    /**
     * Used for navigation to login and as the preferences context when new tokens are saved.
     */
    private Context context;
    public CoalHttpHandlerImpl(Context context) {
        this.context = context;
    }

    @Override
    public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {
        //这里可以比客户端提前一步拿到服务器返回的结果,可以做一些操作,比如token超时,重新获取
        //这里如果发现token过期,可以先请求最新的token,然后在拿新的token放入request里去重新请求
        //注意在这个回调之前已经调用过proceed,所以这里必须自己去建立网络请求,如使用okhttp使用新的request去请求
        //如果使用初始request,因为token过期,请求会失败
        if (!TextUtils.isEmpty(httpResult)) {
            MediaType mediaType = response.body().contentType();
            RequestInterceptor.isJson(mediaType);
        }
        if (response.code() == 401) {
            try {
                // The stored value defaults to "", so a missing refresh token and an empty one
                // both take the blank branch below.
                refreshToken = SharedPreferencesUtils.getParam(com.ralmedor.commonsdk.core.AppLifecyclesImpl.context, "refreshToken" , "").toString();
                if(refreshToken==null || refreshToken.trim().equals("")){
                    ARouter.getInstance().build("/coal/CoalLoginActivity").navigation(context);
                    // All activities are closed, but the original 401 response is still returned
                    // at the end of the method.
                    ArmsUtils.killAll();
                }else{
                    String oldToken;
                    // Serialises concurrent 401s, so threads that waited here see the token the
                    // first thread already fetched instead of refreshing again.
                    synchronized (this) {
                        // Strips the prefix to get the token the failed request carried. If the
                        // header is absent, get returns null. The resulting exception lands in the
                        // catch below, and the 401 is returned unchanged.
                        oldToken = chain.request().headers().get("Authorization").replace("bearer ","");
                        String newToken = Constants.TOKEN;
                        // 如果相等说明还没有进行token的更新操作
                        if (newToken.equals(oldToken) && mRefreshing.compareAndSet(false, true)) {
                            refreshToken(refreshToken);
                            // refreshToken writes the new token into Constants.TOKEN before this
                            // read. If the refresh failed, the replay carries the old token.
                            return retry(Constants.TOKEN, response,chain);
                        }
                        // Reached when the token has already changed or another thread holds the
                        // flag. The request is replayed with whatever Constants.TOKEN now is.
                        return retry(Constants.TOKEN, response,chain);
                    }
                }
            } catch (Exception e) {
                DebugUtil.show(e.getMessage());
            }
        }
        return response;
    }

    /**
     * Rebuilds the original request with the given bearer token and sends it synchronously outside
     * the interceptor chain. It returns the new response, or the original 401 if the replay throws
     * IOException.
     */
    private Response retry(String token, Response response, Interceptor.Chain chain) {
        Request request = chain.request().newBuilder().removeHeader("Authorization").header("Authorization", "bearer " + token).build();
        // A bare client with no interceptors, so the replay is neither re-stamped nor re-checked
        // for 401 by this handler.
        final OkHttpClient.Builder httpBuilder = new OkHttpClient().newBuilder();
        httpBuilder.readTimeout(10, TimeUnit.SECONDS);
        httpBuilder.connectTimeout(10,TimeUnit.SECONDS);
        sOkHttpClient = httpBuilder.build();
        Response response1 = null;
        try {
            response1 = sOkHttpClient.newCall(request).execute();
        } catch (IOException e) {
            e.printStackTrace();
            // the replay never got an answer: the caller gets the 401 as it came
            return response;
        }
        // The 401 body is closed only once a replacement response exists.
        response.body().close();
        String rstRead = null;
        // A 200 body is read fully and wrapped again in a new body built on the network response.
        // Any other status, including a second 401, is returned as received.
        if (response1.code() == 200) {
            if (response1.networkResponse() != null) {
                ResponseBody oldBody = response1.body();
                if (oldBody != null) {
                    try {
                        rstRead = oldBody.string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    MediaType contentType = oldBody.contentType();
                    ResponseBody responseBody = ResponseBody.create(contentType, rstRead);
                    Response newResponse = response1.networkResponse().newBuilder().body(responseBody).build();
                    return newResponse;
                }
            }
        }
        return response1;
    }

    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
        //如果需要再请求服务器之前做一些操作,则重新返回一个做过操作的的request如增加header,不做操作则返回request
        //这里统一给每一个http请求的请求头加上token
        Activity activity = AppManager.getAppManager().getTopActivity();//获取当前activity
        // Requests made while a login screen is on top pass through unchanged, since those pages
        // add their own header; with no screen on top the token goes along too.
        String isLogin = "LoginActivity";
        if (activity == null || !activity.getLocalClassName().contains(isLogin))//如果一个页面需要登录,则在这个页面统一加上token,在这个页面的http头不要加这个了,否则会加两次
        {
            mRefreshing.set(false);
            // header() replaces any Authorization already present. The result is built from
            // chain.request() rather than the request argument.
            return chain.request().newBuilder().header("Authorization", "bearer " + Constants.TOKEN).build();
        }
        return request;
    }

    /**
     * Calls the login service synchronously with basic client credentials and the refresh_token
     * grant. Success stores both tokens and, when given, an expiry time. No access token or an
     * IOException sends the user to login.
     */
    private void refreshToken(String refreshToken) {
        try {
            UserService loginService = new Retrofit.Builder()
                    .baseUrl(Constants.BASEURLFORLOGIN)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(UserService.class);
            RefreshTokenBean tokenBean = loginService.refreshTokenCommon(Credentials.basic("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET"), "refresh_token", refreshToken).execute().body();
            if (tokenBean!=null && tokenBean.getAccess_token()!=null) {
                SharedPreferencesUtils.setParam(context, "token", tokenBean.getAccess_token());
                SharedPreferencesUtils.setParam(context, "refreshToken", tokenBean.getRefresh_token());
                // Updating the shared constant is what lets waiting threads and later requests
                // pick up the new token.
                Constants.TOKEN = tokenBean.getAccess_token();
                if(tokenBean.getExpires_in()!=null && !tokenBean.getExpires_in().trim().equals("")) {
                    Long expires_in = Long.parseLong(tokenBean.getExpires_in());
                    Long timeNow = System.currentTimeMillis();
                    // expires_in is in seconds. Example: now 1,000,000 ms and expires_in "3600"
                    // gives timeOut 1,000,000 + 3,600,000 = 4,600,000 ms. A non-numeric value
                    // throws out of this method after the tokens are already saved.
                    Long timeOut = timeNow + expires_in * 1000;
                    SharedPreferencesUtils.setParam(context, "timeOut" , String.valueOf(timeOut));
                }
            } else {
                Activity topActivity = ((BaseApplication) com.ralmedor.commonsdk.core.AppLifecyclesImpl.context).getAppComponent().appManager().getTopActivity();
                String isLogin = "LoginActivity";
                // When a login screen is already on top, nothing is navigated or closed.
                if (topActivity!=null && !topActivity.getLocalClassName().contains(isLogin)) {
                    Utils.navigation(topActivity, "/coal/CoalLoginActivity");
                    ((BaseApplication) com.ralmedor.commonsdk.core.AppLifecyclesImpl.context).getAppComponent().appManager().killAll();
                }
            }
        } catch (IOException e) {
            DebugUtil.show(e.getMessage());
            Activity topActivity = ((BaseApplication) com.ralmedor.commonsdk.core.AppLifecyclesImpl.context).getAppComponent().appManager().getTopActivity();
            String isLogin = "LoginActivity";
            if (topActivity!=null && !topActivity.getLocalClassName().contains(isLogin)) {
                Utils.navigation(topActivity, "/coal/CoalLoginActivity");
                ((BaseApplication) com.ralmedor.commonsdk.core.AppLifecyclesImpl.context).getAppComponent().appManager().killAll();
            }
        }
    }
}
