/*
 * Implements login persistence and network calls on top of the framework's repository manager.
 * Settings go through SharedPreferencesUtils using the static application context in
 * AppLifecyclesImpl, with a default returned when a key is missing. Network methods fetch the
 * UserService Retrofit proxy from mRepositoryManager on each call and return its Observable
 * unsubscribed, so no request is sent until the caller subscribes. Being abstract, it is only
 * usable through a subclass.
 */
package com.ralmedor.commonbusiness.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.ralmedor.commonbusiness.app.AppLifecyclesImpl;
import com.ralmedor.commonbusiness.mvp.contract.LoginContract;
import com.ralmedor.commonbusiness.mvp.model.api.service.UserService;
import com.ralmedor.commonbusiness.mvp.model.entity.LoginUser;
import com.ralmedor.commonbusiness.mvp.model.entity.RefreshTokenBean;
import com.ralmedor.commonsdk.core.CommonRequestBody;
import com.ralmedor.commonsdk.core.Constants;
import com.ralmedor.commonsdk.utils.SharedPreferencesUtils;
import com.ralmedor.commonsdk.utils.ToJsonUtil;

import io.reactivex.Observable;

import okhttp3.Credentials;
import okhttp3.ResponseBody;

public abstract class CommonLoginModel extends BaseModel implements LoginContract.Model {

    public CommonLoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Every remember and reset writer here stores the value unchanged under the caller's key; the
     * separate names only mark intent at the call site.
     */
    @Override
    public void rememberUserName(String key, String value) {
        SharedPreferencesUtils.setParam(AppLifecyclesImpl.context, key, value);
    }

    @Override
    public void rememberPassword(String key, String value) {
        SharedPreferencesUtils.setParam(AppLifecyclesImpl.context, key, value);
    }

    @Override
    public void rememberSdId(String key, String value) {
        SharedPreferencesUtils.setParam(AppLifecyclesImpl.context, key, value);
    }

    @Override
    public void rememberCheckStatus(String key, boolean value) {
        SharedPreferencesUtils.setParam(AppLifecyclesImpl.context, key, value);
    }

    /**
     * Returns false when the key was never stored; the cast unboxes the stored value, so the key
     * must hold a Boolean.
     */
    @Override
    public boolean IsRemember(String key) {
        return (boolean) SharedPreferencesUtils.getParam(AppLifecyclesImpl.context, key, false);
    }

    @Override
    public void rememberBaseUrlSetting(String key, String value) {
        SharedPreferencesUtils.setParam(AppLifecyclesImpl.context, key, value);
    }

    @Override
    public void resetBaseUrlSetting(String key, String value) {
        SharedPreferencesUtils.setParam(AppLifecyclesImpl.context, key, value);
    }

    @Override
    public boolean isAutoLogin(String key) {
        return (boolean) SharedPreferencesUtils.getParam(AppLifecyclesImpl.context, key, false);
    }

    @Override
    public String getSpString(String key) {
        return SharedPreferencesUtils.getParam(AppLifecyclesImpl.context, key, "").toString();
    }

    /**
     * Falls back to Constants.BASEURL until a base URL has been saved under the key.
     */
    @Override
    public String getBaseUrl(String key) {
        return SharedPreferencesUtils.getParam(AppLifecyclesImpl.context, key, Constants.BASEURL).toString();
    }

    /**
     * Sends the client id and secret as an HTTP Basic Authorization header, which
     * Credentials.basic base64-encodes as id:secret. The user's login id and password go as form
     * fields under the password grant type.
     */
    @Override
    public Observable<ResponseBody> login(final LoginUser loginUser) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getToken(Credentials.basic("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET"),
                        "password",
                        loginUser.getSuLoginid(),
                        loginUser.getSuPasswd());
    }

    /**
     * Serializes the whole LoginUser to JSON and posts it as the request body instead of form
     * fields.
     */
    @Override
    public Observable<ResponseBody> loginOnline(LoginUser loginUser) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .loginOnline(new CommonRequestBody(ToJsonUtil.toJson(loginUser)));
    }

    /**
     * Uses the same password grant as login, but the client id and secret travel as form fields
     * rather than in an Authorization header.
     */
    @Override
    public Observable<ResponseBody> loginElectricity(LoginUser loginUser) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getElectricityToken(
                        "YOUR_MOB_CLIENT_ID",
                        "YOUR_MOB_CLIENT_SECRET",
                        "password",
                        loginUser.getSuLoginid(),
                        loginUser.getSuPasswd());
    }

    /**
     * Identical to loginElectricity, except that the client id and secret come from the caller.
     */
    @Override
    public Observable<ResponseBody> loginCommon(LoginUser loginUser, String clientId, String clientSecret) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getCommonToken(
                        clientId,
                        clientSecret,
                        "password",
                        loginUser.getSuLoginid(),
                        loginUser.getSuPasswd());
    }

    /**
     * Uses the fixed account and client values from Constants instead of user input, and posts to
     * the manual domain's token path.
     */
    @Override
    public Observable<RefreshTokenBean> getManualToken() {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getManualToken(Credentials.basic(Constants.MANUAL_CLIENT_ID, Constants.MANUAL_CLIENT_SECRET),
                "password",
                Constants.MANUAL_USERNAME,
                Constants.MANUAL_PASSWORD);
    }

}
