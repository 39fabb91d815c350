/*
 * Attaches bearer tokens to outgoing requests and, when a response comes back 401, renews a token
 * and replays the request. onHttpRequestBefore picks the token: the stored manual token for paths
 * containing PDAV2, otherwise the shared Constants.TOKEN unless the login screen is on top.
 * onHttpResultResponse inspects a 401 and either refreshes the user token through the
 * refresh-token grant or fetches a new manual token through the password grant. It then hands the
 * rewritten request to retry, which sends it on a separate client. Constants.TOKEN, the stored
 * preferences and the mRefreshing flag are the state these paths share, and a failed refresh sends
 * the user to the login screen.
 */
package com.ralmedor.commonbusiness.app;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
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

/**
 * ================================================
 * {@link GlobalHttpHandler} 的实现, 负责给请求添加 token, 并在 token 失效时刷新 token 后重试
 * ================================================
 */
public class CommonBusinessHttpHandlerImpl implements GlobalHttpHandler {
    private Context context;
    /**
     * Rebuilt on every retry with no interceptors added, so a replayed request does not pass
     * through this handler again.
     */
    private OkHttpClient sOkHttpClient;
    private String refreshToken;

    /**
     * Set when a 401 starts a user-token refresh, so only one refresh runs for that token. Cleared
     * in onHttpRequestBefore whenever a token is attached to an outgoing request.
     */
    private AtomicBoolean mRefreshing = new AtomicBoolean(false);

    public CommonBusinessHttpHandlerImpl(Context context) {
        this.context = context;
    }

    /**
     * 这里可以提前对服务器返回的结果做一些操作
     * 如检测到 token 过期后重新请求 token
     *
     * @param httpResult 服务器返回的结果
     * @param chain      {@link Interceptor.Chain}
     * @param response   {@link Response}
     * @return {@link Response}
     */
    @Override
    public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {
        if (!TextUtils.isEmpty(httpResult)) {
            RequestInterceptor.isJson(response.body().contentType());
        }
        if (response.code() == 401) {
            //此处假设token过期和服务器端约定token过期会返回401，此处可根据项目实际情况调整
            try {
                // Reads through the Context kept by the commonsdk lifecycle class, not this
                // handler's context field. An empty value means there is no session to renew.
                refreshToken = SharedPreferencesUtils.getParam(com.ralmedor.commonsdk.core.AppLifecyclesImpl.context, "refreshToken", "").toString();
                if (refreshToken == null || refreshToken.equals("")) {
                    // With no refresh token, opens the login screen and closes every activity; the
                    // original 401 is then returned at the end.
                    ARouter.getInstance().build("/CommonBusiness/LoginActivity").navigation(context);
                    ArmsUtils.killAll();
                } else {
                    // Serialises 401 handling, so a refresh finishes and updates Constants.TOKEN
                    // before a waiting thread compares its own header against it.
                    synchronized (this) {
                        // Strips the scheme prefix so the raw token can be compared with the
                        // stored ones.
                        String headerToken = chain.request().headers().get("Authorization").replace("bearer ", "");
                        // The "-1" default keeps an unset manual token from matching a real
                        // header.
                        String manualToken = SharedPreferencesUtils.getParam(context, "manualToken", "-1").toString();
                        // The request carried the current user token, so that token is the one the
                        // server rejected.
                        if (Constants.TOKEN.equals(headerToken)) {
                            // Only the first thread to see this token's 401 refreshes it; the
                            // others fall through to the plain retry at the end of the block.
                            if (mRefreshing.compareAndSet(false, true)) {
                                //同步请求方式，获取最新的Token
                                refreshToken(refreshToken);
                                return retry(Constants.TOKEN, response, chain);
                            }
                        } else {
                            // Matches a header that held the manual token, or just the word
                            // bearer, which is what remains when the token after it was empty.
                            if (manualToken.equals(headerToken) || "bearer".equals(headerToken)) {
                                getManualToken();
                                // Read after the fetch; if the fetch failed, this is still the
                                // previous manual token.
                                String s = SharedPreferencesUtils.getParam(context, "manualToken", "").toString();
                                return retry(s, response, chain);
                            }
                        }
                        // Reached when the request used an older user token that another thread
                        // already replaced, or when a refresh is already marked as running. Either
                        // way the request is replayed with the current Constants.TOKEN.
                        return retry(Constants.TOKEN, response, chain);
                    }
                }
            } catch (Exception e) {
                // Any failure in this block, including non-IO exceptions thrown from refreshToken,
                // is only shown, and the original 401 is returned.
                DebugUtil.show(e.getMessage());
            }

        }

        return response;
    }


    /**
     * Replays the request with the given token and returns the replay's response, or the original
     * 401 if the replay could not be sent.
     */
    private Response retry(String token, Response response, Interceptor.Chain chain) {
        Request newRequest = chain.request().newBuilder().removeHeader("Authorization").header("Authorization", "bearer " + token).build();
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.readTimeout(10L, TimeUnit.SECONDS);
        builder.connectTimeout(10L, TimeUnit.SECONDS);
        sOkHttpClient = builder.build();
        Response response1 = null;
        try {
            response1 = sOkHttpClient.newCall(newRequest).execute();
        } catch (IOException e) {
            e.printStackTrace();
            // the replay never got an answer: the caller gets the 401 as it came
            return response;
        }

        // The original body is closed only once a replacement response exists, since the original
        // is not handed back after this point.
        response.body().close();
        // For a 200 that came from the network, rebuilds the response from networkResponse with a
        // fresh body holding the text already read. string() consumes the replay's body, and
        // networkResponse's own body is not meant to be read.
        if (response1.code() == 200 && response1.networkResponse() != null) {
            ResponseBody responseBody = response1.body();
            String unzipping = null;
            if (responseBody != null) {
                try {
                    unzipping = responseBody.string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                MediaType mediaType = responseBody.contentType();
                response1 = response1.networkResponse().newBuilder().body(ResponseBody.create(mediaType, unzipping)).build();
            }
        }
        // Non-200 replies, including another 401, are returned exactly as the replay produced
        // them.
        return response1;
    }

    /**
     * 这里可以在请求服务器之前可以拿到 {@link Request}, 给 {@link Request} 统一添加 token
     * <p>
     *
     * @param chain   {@link Interceptor.Chain}
     * @param request {@link Request}
     * @return {@link Request}
     */
    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
        // Requests whose path contains PDAV2 use the stored manual token, or an empty one if none
        // is stored.
        if (request.url().encodedPath().contains("PDAV2")){
            mRefreshing.set(false);
            String s = SharedPreferencesUtils.getParam(context, "manualToken", "").toString();
            return chain.request().newBuilder().header("Authorization", "bearer " + s).build();
        }
        Activity topActivity = AppManager.getAppManager().getTopActivity();
        // Any other request gets the current user token unless the login screen is on top. On the
        // login screen the request passes on unchanged and the flag keeps its value.
        if (topActivity == null || !topActivity.getLocalClassName().contains("LoginActivity")) {
            mRefreshing.set(false);
            return chain.request().newBuilder().header("Authorization", "bearer " + Constants.TOKEN).build();
        }
        return request;
    }

    /**
     * 重新获取 manualToken
     */
    private void getManualToken() {
        //创建接口服务

        try {
            //获取返回数据
            RefreshTokenBean refreshTokenBean = new Retrofit.Builder()
                    .baseUrl(Constants.BASEURLFORLOGIN)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(UserService.class)
                    .reGetManualToken(Credentials.basic(Constants.MANUAL_CLIENT_ID, Constants.MANUAL_CLIENT_SECRET), "password", Constants.MANUAL_USERNAME, Constants.MANUAL_PASSWORD)
                    .execute()
                    .body();
            // Only a reply with an access token replaces the stored manual token; a failed call
            // leaves the old one and just prints the error.
            if (refreshTokenBean != null && refreshTokenBean.getAccess_token() != null) {
                SharedPreferencesUtils.setParam(context, "manualToken", refreshTokenBean.getAccess_token());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exchanges the refresh token for a new user token and updates both the preferences and the
     * shared Constants.TOKEN. On a failed exchange, sends the user to the login screen.
     */
    private void refreshToken(String refreshToken) { //创建接口服务

        try {
            //获取返回数据
            RefreshTokenBean refreshTokenBean = new Retrofit.Builder()
                    .baseUrl(Constants.BASEURL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(UserService.class)
                    .refreshToken(Credentials.basic("PUBLIC_CLIENT_ID", "PUBLIC_CLIENT_SECRET"), "refresh_token", refreshToken)
                    .execute()
                    .body();

            if (refreshTokenBean != null && refreshTokenBean.getAccess_token() != null) {
                SharedPreferencesUtils.setParam(context, "token", refreshTokenBean.getAccess_token());
                SharedPreferencesUtils.setParam(context, "refreshToken", refreshTokenBean.getRefresh_token());
                // Updating the static value means onHttpRequestBefore and the retry that follows
                // this call both use the new token.
                Constants.TOKEN = refreshTokenBean.getAccess_token();
                if (refreshTokenBean.getExpires_in() != null && !refreshTokenBean.getExpires_in().equals("")) {
                    Long expires_in = Long.parseLong(refreshTokenBean.getExpires_in());

                    long nowTime = System.currentTimeMillis();
                    // expires_in is in seconds and timeOut stores an absolute time in
                    // milliseconds. For example, expires_in 7200 at now 1,000,000 gives 8,200,000.
                    // A non-numeric value throws to the caller's catch.
                    SharedPreferencesUtils.setParam(context, "timeOut", String.valueOf(nowTime + expires_in * 1000));
                }
            } else {
                // The reply has no access token, so the session ends unless the login screen is
                // already on top.
                Activity topActivity = AppManager.getAppManager().getTopActivity();
                if (topActivity != null && !topActivity.getLocalClassName().contains("LoginActivity")) {
                    Utils.navigation(topActivity, "/CommonBusiness/LoginActivity");
                    AppManager.getAppManager().killAll();
                }
            }
        } catch (IOException e) {
            // A network failure during refresh is handled the same way as a rejected refresh.
            DebugUtil.show(e.getMessage());
            Activity topActivity = AppManager.getAppManager().getTopActivity();
            if (topActivity != null && !topActivity.getLocalClassName().contains("LoginActivity")) {
                Utils.navigation(topActivity, "/CommonBusiness/LoginActivity");
                AppManager.getAppManager().killAll();
            }
            return;
        }
    }
}
