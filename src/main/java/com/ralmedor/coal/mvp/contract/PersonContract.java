/*
 * Declares the personal-center contract: the View exposes its Activity and permission helper, and
 * the Model changes a user's password, returning the raw response body.
 */
package com.ralmedor.coal.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

/**
 * 个人中心模块 接口类
 */

public interface PersonContract {

    interface Model extends IModel {
        Observable<ResponseBody> changePassword(String userId, String newPassword);

    }

    interface View extends IView {

        Activity getActivity();

        RxPermissions getRxPermissions();

    }

}
