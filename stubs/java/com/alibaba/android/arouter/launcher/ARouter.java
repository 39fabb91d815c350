// Stand-in for ARouter (com.alibaba.android.arouter.launcher): the real one finds routes through tables its Gradle
// plugin generates; this one reads the @Route of the activities the manifest declares, and starts the one whose
// path matches, with the postcard's extras (on the main thread; NEW_TASK from a non-activity context).
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.HashMap;
import java.util.Map;

public final class ARouter {
    private static final String TAG = "ARouter";
    private static final ARouter INSTANCE = new ARouter();
    private static volatile Context mContext;
    private final Map<String, Class<?>> routes = new HashMap<>();
    private Handler mHandler;

    private ARouter() {
    }

    public static void init(Application application) {
        mContext = application;
        INSTANCE.routes.clear();
    }

    /**
     * This works before init here, while the real ARouter throws InitException until init has run.
     */
    public static ARouter getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    public Object navigation(Context context, final Postcard postcard, final int requestCode) {
        final Context currentContext = context == null ? mContext : context;
        Class<?> destination = findRoute(currentContext, postcard.getPath());
        // An unknown path only logs a warning here; the real ARouter can also call a lost-route
        // callback or degrade service.
        if (destination == null) {
            Log.w(TAG, "There's no route matched! Path = [" + postcard.getPath() + "]");
            return null;
        }
        final Intent intent = new Intent(currentContext, destination);
        intent.putExtras(postcard.getExtras());
        if (!(currentContext instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Runnable start = () -> {
            if (requestCode >= 0 && currentContext instanceof Activity) {
                ((Activity) currentContext).startActivityForResult(intent, requestCode);
            } else {
                currentContext.startActivity(intent);
            }
        };
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            start.run();
        } else {
            synchronized (this) {
                if (mHandler == null) {
                    mHandler = new Handler(Looper.getMainLooper());
                }
            }
            mHandler.post(start);
        }
        // This is always null here, where the real ARouter returns the instance for fragment or
        // provider routes.
        return null;
    }

    private synchronized Class<?> findRoute(Context context, String path) {
        if (routes.isEmpty()) {
            try {
                ActivityInfo[] activities = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
                for (ActivityInfo info : activities == null ? new ActivityInfo[0] : activities) {
                    try {
                        Class<?> c = Class.forName(info.name);
                        Route route = c.getAnnotation(Route.class);
                        if (route != null) {
                            routes.put(route.path(), c);
                        }
                    } catch (ClassNotFoundException ignored) {
                        // a manifest entry without its class is no route
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return routes.get(path);
    }
}
