// Stand-in for MVPArms' BaseApplication (com.jess.arms.base): runs the AppDelegate, which applies the manifest's
// ConfigModules, and hands out the AppComponent.
package com.jess.arms.base;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.jess.arms.base.delegate.AppDelegate;
import com.jess.arms.di.component.AppComponent;

public class BaseApplication extends Application {
    private AppDelegate mAppDelegate;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        if (mAppDelegate == null) {
            this.mAppDelegate = new AppDelegate(base);
        }
        this.mAppDelegate.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (mAppDelegate != null) {
            this.mAppDelegate.onCreate(this);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (mAppDelegate != null) {
            this.mAppDelegate.onTerminate(this);
        }
        this.mAppDelegate = null;
    }

    @NonNull
    public AppComponent getAppComponent() {
        // No null check here, so a call after onTerminate throws a bare NullPointerException
        // without MVPArms's message.
        return mAppDelegate.getAppComponent();
    }
}
