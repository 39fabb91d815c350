/*
 * Coal module login screen: it reuses the shared LoginActivity, supplies its own layout, builds a
 * Dagger component to inject the presenter, and turns the login button into a fixed login request.
 */
package com.ralmedor.coal.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.ralmedor.coal.R;
import com.ralmedor.coal.di.component.DaggerCoalLoginComponent;
import com.ralmedor.coal.di.module.CoalLoginModule;
import com.ralmedor.commonbusiness.mvp.activity.LoginActivity;

@Route(path = "/coal/CoalLoginActivity")
public class CoalLoginActivity extends LoginActivity {

    @Override
    public void LoginButtonPerformClick() {
        // Sends two fixed "mob" arguments plus a route path; that path is the one declared by
        // @Route on MainMenuActivity, so renaming that route means changing this string too.
        mPresenter.requestLoginCommon("mob", "mob", "/coal/MainMenuActivity");
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The module receives this activity as its view, and inject fills the presenter that
        // LoginButtonPerformClick uses.
        DaggerCoalLoginComponent
                .builder()
                .appComponent(appComponent)
                .coalLoginModule(new CoalLoginModule(this))
                .build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.coal_activity_login;
    }

}
