/*
 * Lifecycle hooks for this module: only onCreate does any work, and it stores the Application in a
 * static field so code without a Context can reach it.
 */
package com.ralmedor.commonbusiness.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.jess.arms.base.delegate.AppLifecycles;

public class AppLifecyclesImpl implements AppLifecycles {

    /**
     * Null until onCreate runs; from then on it holds the Application itself.
     */
    public static Context context;

    @Override
    public void attachBaseContext(@NonNull Context base) {

    }

    @Override
    public void onCreate(@NonNull Application application) {
        context = application;
    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }
}
