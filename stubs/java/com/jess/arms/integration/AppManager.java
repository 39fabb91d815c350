// Stand-in for MVPArms' AppManager (com.jess.arms.integration): the stack of live activities, kept by the
// framework's activity lifecycle callbacks.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class AppManager {
    private static volatile AppManager sAppManager;
    private Application mApplication;
    private List<Activity> mActivityList;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (sAppManager == null) {
            synchronized (AppManager.class) {
                if (sAppManager == null) {
                    sAppManager = new AppManager();
                }
            }
        }
        return sAppManager;
    }

    public AppManager init(Application application) {
        this.mApplication = application;
        this.mActivityList = null;
        return sAppManager;
    }

    /** Starts from the top activity, or from the application with FLAG_ACTIVITY_NEW_TASK when there is none. */
    public void startActivity(Intent intent) {
        Activity top = getTopActivity();
        if (top == null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mApplication.startActivity(intent);
            return;
        }
        top.startActivity(intent);
    }

    /** The most recently created activity still alive, or null. */
    public Activity getTopActivity() {
        // MVPArms' AppManager also keeps a current (resumed) activity; this stub keeps only this
        // creation-ordered list.
        List<Activity> list = mActivityList;
        synchronized (AppManager.class) {
            return list == null || list.isEmpty() ? null : list.get(list.size() - 1);
        }
    }

    public List<Activity> getActivityList() {
        if (mActivityList == null) {
            mActivityList = new LinkedList<>();
        }
        return mActivityList;
    }

    public void addActivity(Activity activity) {
        synchronized (AppManager.class) {
            List<Activity> activities = getActivityList();
            if (!activities.contains(activity)) {
                activities.add(activity);
            }
        }
    }

    public void removeActivity(Activity activity) {
        synchronized (AppManager.class) {
            if (mActivityList != null) {
                mActivityList.remove(activity);
            }
        }
    }

    /** Finishes every activity tracked so far. */
    public void killAll() {
        List<Activity> activities;
        synchronized (AppManager.class) {
            activities = new ArrayList<>(getActivityList());
            getActivityList().clear();
        }
        for (Activity activity : activities) {
            activity.finish();
        }
    }
}
