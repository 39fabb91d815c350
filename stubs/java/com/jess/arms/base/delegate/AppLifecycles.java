// Stand-in for MVPArms' AppLifecycles (com.jess.arms.base.delegate): application lifecycle hooks a ConfigModule adds.
package com.jess.arms.base.delegate;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

public interface AppLifecycles {
    void attachBaseContext(@NonNull Context base);

    void onCreate(@NonNull Application application);

    void onTerminate(@NonNull Application application);
}
