/*
 * Declares the main menu's View, which sets up its fragments, and a Model that fetches the
 * user-info and login-user records.
 */
package com.ralmedor.coal.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.ralmedor.coal.mvp.model.entity.LoginUserVO;
import com.ralmedor.coal.mvp.model.entity.UserInfoVO;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

/**
 * 主菜单模块 接口类
 */

public interface MainMenuContract {

    interface Model extends IModel {
        /**
         * When update is true, MainMenuModel evicts the cached record and fetches it again.
         */
        Observable<UserInfoVO> getUserInfo(boolean update);

        Observable<LoginUserVO> getLoginUser(boolean update);

    }

    interface View extends IView {

        Activity getActivity();

        RxPermissions getRxPermissions();

        void initFragments();

    }

}
