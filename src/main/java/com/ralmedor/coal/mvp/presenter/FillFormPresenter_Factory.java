/*
 * Builds FillFormPresenter instances for dependency injection. get() first pulls a model and a
 * view from their providers and passes them to the constructor. It then pulls the application, the
 * error handler and the app manager and writes them into the new presenter's fields through the
 * static setters of FillFormPresenter_MembersInjector. Each get() asks every provider again, so
 * whether instances are shared depends only on the providers handed in. create() just wraps the
 * five providers, while newInstance() runs the constructor alone.
 */
package com.ralmedor.coal.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.ralmedor.coal.mvp.contract.FillFormContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FillFormPresenter_Factory implements Factory<FillFormPresenter> {
  private final Provider<FillFormContract.Model> modelProvider;

  private final Provider<FillFormContract.View> rootViewProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public FillFormPresenter_Factory(
      Provider<FillFormContract.Model> modelProvider,
      Provider<FillFormContract.View> rootViewProvider,
      Provider<Application> mApplicationProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public FillFormPresenter get() {
    // The constructor arguments come first; the field setters below need an existing instance, so
    // they can only run after it is built.
    FillFormPresenter instance = new FillFormPresenter(modelProvider.get(), rootViewProvider.get());
    FillFormPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    FillFormPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    FillFormPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static FillFormPresenter_Factory create(
      Provider<FillFormContract.Model> modelProvider,
      Provider<FillFormContract.View> rootViewProvider,
      Provider<Application> mApplicationProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new FillFormPresenter_Factory(
        modelProvider, rootViewProvider, mApplicationProvider, mErrorHandlerProvider, mAppManagerProvider);
  }

  /**
   * Unlike get(), this sets no fields, so mApplication, mErrorHandler and mAppManager stay null
   * until the caller fills them, for example with the members injector's static setters.
   */
  public static FillFormPresenter newInstance(
      FillFormContract.Model model, FillFormContract.View rootView) {
    return new FillFormPresenter(model, rootView);
  }
}
