/*
 * Lifecycle callbacks that, each time an activity starts, look up the shared toolbar's back view
 * and bind it to onBackPressed. Every other callback does nothing.
 */
package com.ralmedor.commonsdk.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import com.ralmedor.coal.R;

/**
 * 管理 {@link Activity} 的生命周期: the back button of the shared toolbar (public_toolbar_back) closes its screen.
 */
public class ActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Runs on every start, so the listener is bound again when the user returns to a screen.
        // Activities without this view are skipped by the null check, and the lookup only finds
        // views already set as content before onStart.
        View back = activity.findViewById(R.id.public_toolbar_back);
        if (back != null) {
            back.setOnClickListener(v -> activity.onBackPressed());
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
