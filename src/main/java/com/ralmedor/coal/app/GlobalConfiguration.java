/*
 * applyOptions sets the values the framework's global module is built from, and each inject method
 * appends callbacks to a list the framework passes in. None of the methods keep state of their
 * own; they only hand objects to the framework.
 */
package com.ralmedor.coal.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;
import com.ralmedor.commonsdk.core.ActivityLifecycleCallbacksImpl;
import com.ralmedor.commonsdk.core.Constants;
import com.ralmedor.commonsdk.core.FragmentLifecycleCallbacksImpl;
import com.ralmedor.commonsdk.core.ResponseErrorListenerImpl;

import java.util.List;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * The app's framework configuration, named in the manifest's meta-data: the server, the token handling on every
 * request, the error toasts, the "Domain-Name" routing, the module start-up, the toolbar's back button and the fragment statistics.
 */
public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlobalConfigModule.Builder builder) {
        // Each call returns the builder, so one chain sets the base URL, the HTTP handler, the
        // error listener and the OkHttp hook; the lambda ignores its context and passes the OkHttp
        // builder to RetrofitUrlManager.
        builder.baseurl(Constants.BASEURL)
                .globalHttpHandler(new CoalHttpHandlerImpl(context))
                .responseErrorListener(new ResponseErrorListenerImpl())
                .okhttpConfiguration((c, okhttpBuilder) -> RetrofitUrlManager.getInstance().with(okhttpBuilder));
    }

    @Override
    public void injectAppLifecycle(@NonNull Context context, @NonNull List<AppLifecycles> lifecycles) {
        // Three classes share the simple name AppLifecyclesImpl, so the two from other packages
        // are written out in full and the plain name is this package's.
        lifecycles.add(new com.ralmedor.commonsdk.core.AppLifecyclesImpl());
        lifecycles.add(new com.ralmedor.commonbusiness.app.AppLifecyclesImpl());
        lifecycles.add(new AppLifecyclesImpl());
    }

    @Override
    public void injectActivityLifecycle(@NonNull Context context, @NonNull List<Application.ActivityLifecycleCallbacks> lifecycles) {
        lifecycles.add(new ActivityLifecycleCallbacksImpl());
    }

    @Override
    public void injectFragmentLifecycle(@NonNull Context context, @NonNull List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        lifecycles.add(new FragmentLifecycleCallbacksImpl());
    }
}
