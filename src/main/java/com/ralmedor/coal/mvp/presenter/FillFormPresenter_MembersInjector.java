/*
 * Fills the three injected fields of a FillFormPresenter that is already constructed.
 * injectMembers() reads each provider once per call and passes the value to a static setter.
 * FillFormPresenter_Factory.get() calls those same setters directly, so each field assignment is
 * written in one place. The setters write package-visible fields, which is why this class lives in
 * the presenter's package.
 */
package com.ralmedor.coal.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FillFormPresenter_MembersInjector implements MembersInjector<FillFormPresenter> {
  private final Provider<Application> mApplicationProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public FillFormPresenter_MembersInjector(
      Provider<Application> mApplicationProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mApplicationProvider = mApplicationProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static MembersInjector<FillFormPresenter> create(
      Provider<Application> mApplicationProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new FillFormPresenter_MembersInjector(
        mApplicationProvider, mErrorHandlerProvider, mAppManagerProvider);
  }

  /**
   * The order matches the factory: application, then error handler, then app manager. Each
   * provider is queried when this runs, not when the injector is created.
   */
  @Override
  public void injectMembers(FillFormPresenter instance) {
    injectMApplication(instance, mApplicationProvider.get());
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * This is static so that a caller that already holds a value can set the field without building
   * an injector. There is no null check, so a null value is stored as it is.
   */
  public static void injectMApplication(FillFormPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMErrorHandler(FillFormPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(FillFormPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
