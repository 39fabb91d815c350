/*
 * Defines the MVP contract for a login screen. The View reads and writes the form fields and
 * checkbox states, and switches the login action on or off. The Model stores settings under keys
 * supplied by the caller and issues login requests. Its login methods return RxJava Observables of
 * raw response bodies, so callers parse the token payload themselves; getManualToken instead
 * returns a typed RefreshTokenBean.
 */
package com.ralmedor.commonbusiness.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.ralmedor.commonbusiness.mvp.model.entity.LoginUser;
import com.ralmedor.commonbusiness.mvp.model.entity.RefreshTokenBean;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface CommonLoginContract {
    interface View extends IView {

        void showErrorMessage(String msg);

        void showSuccessMessage(String msg);

        String getUserName();

        void setUserName(String userName);

        void clearUserName();

        String getPassword();

        void setPassword(String  password);

        void clearUserPwd();

        void clearUserInfo();

        void setRememberInfoChecked();

        void setRememberInfoUnChecked();

        boolean getRememberInfoCheckStatus();

        void setAutoLoginChecked();

        void setAutoLoginUnChecked();

        boolean getAutoLoginCheckStatus();

        Activity getActivity();

        RxPermissions getRxPermissions();

        /**
         * Paired with disallowLogin to switch the login action on and off.
         */
        void allowLogin();

        void disallowLogin();

        void LoginButtonPerformClick();

        void setLoginButtonListener();

        void showChangeUrlDialog(String baseUrl);
    }

    interface Model extends IModel {

        void rememberUserName(String key, String value);

        void rememberPassword(String key, String value);

        void rememberSdId(String key, String value);

        void rememberCheckStatus(String key, boolean value);

        boolean IsRemember(String key);

        void rememberBaseUrlSetting(String key, String value);

        void resetBaseUrlSetting(String key, String value);

        boolean isAutoLogin(String key);

        String getSpString(String key);

        String getBaseUrl(String key);

        /**
         * 获取令牌
         */
        Observable<ResponseBody> login(final LoginUser loginUser);

        Observable<ResponseBody> loginOnline(final LoginUser loginUser);

        Observable<ResponseBody> loginElectricity(final LoginUser loginUser);

        /**
         * Unlike login, loginOnline and loginElectricity, this variant takes the client id and
         * secret from the caller.
         */
        Observable<ResponseBody> loginCommon(final LoginUser loginUser, final String clientId, final String clientSecret);

        /**
         * 获取手动切换新环境token
         */
        Observable<RefreshTokenBean> getManualToken();
    }
}
