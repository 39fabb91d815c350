// Stand-in for MVPArms' AppDelegate (com.jess.arms.base.delegate): reads the ConfigModules named in the manifest,
// builds the AppComponent from their options, registers the activity and fragment lifecycle callbacks (the
// framework's and the modules') and runs the modules' AppLifecycles.
package com.jess.arms.base.delegate;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.AppComponentImpl;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.integration.ManifestParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class AppDelegate implements AppLifecycles {
    private Application mApplication;
    private AppComponent mAppComponent;
    private List<ConfigModule> mModules;
    private final List<AppLifecycles> mAppLifecycles = new ArrayList<>();
    private final List<Application.ActivityLifecycleCallbacks> mActivityLifecycles = new ArrayList<>();
    private final List<FragmentManager.FragmentLifecycleCallbacks> mFragmentLifecycles = new ArrayList<>();
    private Application.ActivityLifecycleCallbacks mActivityLifecycle;

    public AppDelegate(@NonNull Context context) {
        this.mModules = new ManifestParser(context).parse();
        for (ConfigModule module : mModules) {
            module.injectAppLifecycle(context, mAppLifecycles);
            module.injectActivityLifecycle(context, mActivityLifecycles);
        }
    }

    @Override
    public void attachBaseContext(@NonNull Context base) {
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate(@NonNull Application application) {
        this.mApplication = application;
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        for (ConfigModule module : mModules) {
            module.applyOptions(application, builder);
            module.injectFragmentLifecycle(application, mFragmentLifecycles);
        }
        mModules = null;
        mAppComponent = new AppComponentImpl(application, builder.build());
        mActivityLifecycle = new ActivityLifecycle();
        // Unlike MVPArms' AppDelegate, this stub registers no RxLifecycle activity callbacks and
        // no ComponentCallbacks2 for memory trimming.
        mApplication.registerActivityLifecycleCallbacks(mActivityLifecycle);
        for (Application.ActivityLifecycleCallbacks lifecycle : mActivityLifecycles) {
            mApplication.registerActivityLifecycleCallbacks(lifecycle);
        }
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onCreate(mApplication);
        }
    }

    @Override
    public void onTerminate(@NonNull Application application) {
        if (mActivityLifecycle != null) {
            mApplication.unregisterActivityLifecycleCallbacks(mActivityLifecycle);
        }
        for (Application.ActivityLifecycleCallbacks lifecycle : mActivityLifecycles) {
            mApplication.unregisterActivityLifecycleCallbacks(lifecycle);
        }
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onTerminate(mApplication);
        }
        this.mAppComponent = null;
        this.mApplication = null;
    }

    @NonNull
    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    /** Tracks activities in the AppManager and sets up every IActivity; registers the fragment callbacks. */
    private class ActivityLifecycle implements Application.ActivityLifecycleCallbacks {
        private final FragmentLifecycle mFragmentLifecycle = new FragmentLifecycle();

        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            // MVPArms skips this when the intent's IS_NOT_ADD_ACTIVITY_LIST extra is true; this
            // stub adds every created activity.
            AppManager.getAppManager().addActivity(activity);
            boolean useFragment = true;
            if (activity instanceof IActivity) {
                IActivity iActivity = (IActivity) activity;
                if (iActivity.useEventBus()) {
                    EventBusManager.getInstance().register(activity);
                }
                iActivity.setupActivityComponent(mAppComponent);
                useFragment = iActivity.useFragment();
            }
            if (activity instanceof FragmentActivity && useFragment) {
                FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
                fm.registerFragmentLifecycleCallbacks(mFragmentLifecycle, true);
                for (FragmentManager.FragmentLifecycleCallbacks lifecycle : mFragmentLifecycles) {
                    fm.registerFragmentLifecycleCallbacks(lifecycle, true);
                }
            }
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        /**
         * MVPArms sets the AppManager's current activity here and clears it on stop; this stub
         * does nothing, so no current activity is tracked.
         */
        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            AppManager.getAppManager().removeActivity(activity);
            if (activity instanceof IActivity && ((IActivity) activity).useEventBus()) {
                EventBusManager.getInstance().unregister(activity);
            }
        }
    }

    /** Sets up every IFragment, fragments nested in fragments included (registered recursively). */
    private class FragmentLifecycle extends FragmentManager.FragmentLifecycleCallbacks {
        private final Map<Fragment, Unbinder> mUnbinders = new WeakHashMap<>();

        @Override
        public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
            if (f instanceof IFragment) {
                IFragment iFragment = (IFragment) f;
                if (iFragment.useEventBus()) {
                    EventBusManager.getInstance().register(f);
                }
                iFragment.setupFragmentComponent(mAppComponent);
            }
        }

        @Override
        public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
            if (f instanceof IFragment) {
                mUnbinders.put(f, ButterKnife.bind(f, v));
            }
        }

        @Override
        public void onFragmentActivityCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
            if (f instanceof IFragment) {
                ((IFragment) f).initData(savedInstanceState);
            }
        }

        @Override
        public void onFragmentViewDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
            Unbinder unbinder = mUnbinders.remove(f);
            if (unbinder != null && unbinder != Unbinder.EMPTY) {
                unbinder.unbind();
            }
        }

        @Override
        public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
            if (f instanceof IFragment && ((IFragment) f).useEventBus()) {
                EventBusManager.getInstance().unregister(f);
            }
        }
    }
}
