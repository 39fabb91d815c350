// Stand-in for MVPArms' generated DaggerAppComponent with its AppModule and ClientModule: builds Gson, the OkHttp
// client (GlobalHttpHandler before and after each request, then the ConfigModule's OkHttp options), Retrofit
// (Gson + RxJava 2), RxCache and the RxErrorHandler from a GlobalConfigModule.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import java.io.File;
import java.util.concurrent.TimeUnit;

import io.rx_cache2.internal.RxCache;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppComponentImpl implements AppComponent {
    private static final int TIME_OUT = 10;
    private final Application application;
    private final OkHttpClient okHttpClient;
    private final IRepositoryManager repositoryManager;
    private final RxErrorHandler rxErrorHandler;

    public AppComponentImpl(Application application, GlobalConfigModule config) {
        this.application = application;
        Gson gson = new Gson();

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS);
        final GlobalHttpHandler handler = config.handler;
        // MVPArms adds this interceptor only when a GlobalHttpHandler is set; this stub always
        // adds it, so the handler must not be null.
        builder.addInterceptor(chain -> chain.proceed(handler.onHttpRequestBefore(chain, chain.request())));
        // MVPArms registers RequestInterceptor as a network interceptor; here it is an application
        // interceptor.
        builder.addInterceptor(new RequestInterceptor(handler));
        config.okhttpConfiguration.configOkhttp(application, builder);
        this.okHttpClient = builder.build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(config.baseUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        RxCache rxCache = new RxCache(new File(application.getCacheDir(), "RxCache"), gson);
        this.repositoryManager = new RepositoryManager(retrofit, rxCache);
        this.rxErrorHandler = RxErrorHandler.builder().with(application)
                .responseErrorListener(config.errorListener).build();
        AppManager.getAppManager().init(application);
    }

    @Override
    public Application application() {
        return application;
    }

    @Override
    public AppManager appManager() {
        return AppManager.getAppManager();
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return repositoryManager;
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return rxErrorHandler;
    }

    @Override
    public OkHttpClient okHttpClient() {
        return okHttpClient;
    }
}
