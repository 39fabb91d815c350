package com.ralmedor.commonsdk.core;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.delegate.AppLifecycles;
import com.ralmedor.commonbusiness.mvp.model.api.Api;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import timber.log.Timber;

/**
 * Sets up what every module relies on: the application context, logging, routing, and the sign-in server's
 * address under the "cbLogin" domain.
 */
public class AppLifecyclesImpl implements AppLifecycles {

    public static Context context;

    @Override
    public void attachBaseContext(@NonNull Context base) {

    }

    @Override
    public void onCreate(@NonNull Application application) {
        context = application;
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
        ARouter.init(application);
        RetrofitUrlManager.getInstance().putDomain(Api.COMMON_BUSINESS_LOGIN_DOMAIN_NAME, Constants.BASEURLFORLOGIN);
    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }
}
