/*
 * Binds the generic presenter to the login contract's model and view so Dagger can build it. Its
 * other shared fields are set only after construction.
 */
package com.ralmedor.commonbusiness.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.ralmedor.commonbusiness.mvp.contract.LoginContract;

import javax.inject.Inject;

/**
 * 登录页的 presenter：通用登录 presenter {@link CommonLoginPresenter} 绑定到 {@link LoginContract}
 */
@ActivityScope
public class LoginPresenter extends CommonLoginPresenter<LoginContract.Model, LoginContract.View> {

    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView) {
        super(model, rootView);
    }
}
