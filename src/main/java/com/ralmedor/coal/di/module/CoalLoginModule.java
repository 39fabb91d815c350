/*
 * Dagger module for the login screen that keeps the LoginContract.View handed to its constructor
 * and builds activity-scoped objects around it. The view itself, a permission helper made from the
 * view's activity, a fresh LoginUser and the LoginModel exposed as the contract Model are each
 * provided once per component.
 */
package com.ralmedor.coal.di.module;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.di.scope.ActivityScope;
import com.ralmedor.commonbusiness.mvp.contract.LoginContract;
import com.ralmedor.commonbusiness.mvp.model.LoginModel;
import com.ralmedor.commonbusiness.mvp.model.entity.LoginUser;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Module;
import dagger.Provides;

@Module
public class CoalLoginModule {
    private LoginContract.View view;

    /**
     * 构建LoginModule时,将LoginContract.View的实现类传进来,这样就可以提供View的实现类给{@link Provides} 方法的参数中使用
     *
     * @param view
     */
    public CoalLoginModule(LoginContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LoginContract.View provideLoginView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    RxPermissions provideRxPermissions() {

        // The cast requires the view's activity to be a FragmentActivity, and the view must
        // already have an activity when this binding is first resolved.
        return new RxPermissions((FragmentActivity) view.getActivity());
    }

    @ActivityScope
    @Provides
    LoginUser provideLoginUser() {

        return new LoginUser();
    }

    @ActivityScope
    @Provides
    LoginContract.Model provideLoginModel(LoginModel model) {
        return model;
    }
}
