package com.ralmedor.coal.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.jess.arms.base.delegate.AppLifecycles;

/**
 * Keeps the application context for the coal module and starts the service that draws the loading dialog.
 */
public class AppLifecyclesImpl implements AppLifecycles {

    public static Context context;

    @Override
    public void attachBaseContext(@NonNull Context base) {

    }

    @Override
    public void onCreate(@NonNull Application application) {
        context = application;
        application.startService(new Intent(application, CommonDialogService.class));
    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }
}
