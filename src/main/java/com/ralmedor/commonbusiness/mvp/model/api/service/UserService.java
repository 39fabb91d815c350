/*
 * Declares the Retrofit endpoints for obtaining and refreshing login tokens. Each method adds a
 * Domain-Name header carrying one of Api's keys, which tags the request with the host it belongs
 * to. Paths are relative to the base URL. Methods that return an Observable are consumed
 * reactively. Methods that return a Call must be run by the caller with execute or enqueue.
 */
package com.ralmedor.commonbusiness.mvp.model.api.service;

import com.ralmedor.commonbusiness.mvp.model.api.Api;
import com.ralmedor.commonbusiness.mvp.model.entity.RefreshTokenBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface UserService {

    //=====================用户模块==================//
    @FormUrlEncoded
    @Headers({"Domain-Name: " + Api.COMMON_BUSINESS_LOGIN_DOMAIN_NAME})
    @POST("public/public/sign/token")
    Observable<ResponseBody> getToken(@Header("Authorization") String credentials,
                                      @Field("grant_type") String grantType,
                                      @Field("username") String username,
                                      @Field("password") String password);

    /**
     * Posts to the manual domain's sys/oauth/token path, and the converter parses the reply
     * straight into a RefreshTokenBean.
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: " + Api.MANUAL_DOMAIN_NAME})
    @POST("sys/oauth/token")
    Observable<RefreshTokenBean> getManualToken(@Header("Authorization") String credentials,
                                                @Field("grant_type") String grantType,
                                                @Field("username") String username,
                                                @Field("password") String password);

    /**
     * Not form-encoded: the caller supplies the complete body, which CommonLoginModel builds as
     * JSON.
     */
    @Headers({"Domain-Name: " + Api.COMMON_BUSINESS_LOGIN_DOMAIN_NAME})
    @POST("monitor-web/mon/sysuser/login")
    Observable<ResponseBody> loginOnline(@Body RequestBody params);

    /**
     * Sends client_id and client_secret as form fields instead of a Basic header; getCommonToken
     * below has the identical signature and path.
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: " + Api.COMMON_BUSINESS_LOGIN_DOMAIN_NAME})
    @POST("sys/oauth/token")
    Observable<ResponseBody> getElectricityToken(@Field("client_id") String appId,
                                                 @Field("client_secret") String secret,
                                                 @Field("grant_type") String grantType,
                                                 @Field("username") String username,
                                                 @Field("password") String password);

    @FormUrlEncoded
    @Headers({"Domain-Name: " + Api.COMMON_BUSINESS_LOGIN_DOMAIN_NAME})
    @POST("sys/oauth/token")
    Observable<ResponseBody> getCommonToken(@Field("client_id") String appId,
                                            @Field("client_secret") String secret,
                                            @Field("grant_type") String grantType,
                                            @Field("username") String username,
                                            @Field("password") String password);

    /**
     * Same request as getManualToken, but returned as a Call so the caller can run it
     * synchronously.
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: " + Api.MANUAL_DOMAIN_NAME})
    @POST("sys/oauth/token")
    Call<RefreshTokenBean> reGetManualToken(@Header("Authorization") String credentials,
                                            @Field("grant_type") String grantType,
                                            @Field("username") String username,
                                            @Field("password") String password);

    //获取更新token
    @FormUrlEncoded
    @Headers({"Domain-Name: " + Api.COMMON_BUSINESS_LOGIN_DOMAIN_NAME})
    @POST("public/oauth/token")
    Call<RefreshTokenBean> refreshToken(@Header("Authorization") String authorization,
                                        @Field("grant_type") String grant_type,
                                        @Field("refresh_token") String refresh_token);

    /**
     * Sends the refresh_token grant to sys/oauth/token, whereas refreshToken above posts the same
     * fields to public/oauth/token.
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: " + Api.COMMON_BUSINESS_LOGIN_DOMAIN_NAME})
    @POST("sys/oauth/token")
    Call<RefreshTokenBean> refreshTokenCommon(@Header("Authorization") String authorization,
                                              @Field("grant_type") String grant_type,
                                              @Field("refresh_token") String refresh_token);

}
