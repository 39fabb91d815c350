/*
 * Creates MainMenuPresenter instances on request, using Dagger's Factory interface. The
 * constructor only stores five providers. get() pulls the model and view from their providers into
 * the presenter's constructor. It then fills the three injected fields through
 * MainMenuPresenter_MembersInjector's static setters and returns the presenter. Every get() call
 * asks each provider again and builds a new presenter, because the factory keeps no instance of
 * its own.
 */
package com.ralmedor.coal.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.ralmedor.coal.mvp.contract.MainMenuContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainMenuPresenter_Factory implements Factory<MainMenuPresenter> {
  /**
   * The first two providers feed the presenter's constructor, and the last three feed its fields
   * after construction.
   */
  private final Provider<MainMenuContract.Model> modelProvider;

  private final Provider<MainMenuContract.View> rootViewProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * No provider is called here, so no dependency is resolved until get() runs.
   */
  public MainMenuPresenter_Factory(Provider<MainMenuContract.Model> modelProvider,
      Provider<MainMenuContract.View> rootViewProvider, Provider<Application> mApplicationProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public MainMenuPresenter get() {
    // The constructor runs before any field is set, so mApplication, mErrorHandler and mAppManager
    // are still null for as long as the presenter's constructor runs.
    MainMenuPresenter instance = new MainMenuPresenter(modelProvider.get(), rootViewProvider.get());
    MainMenuPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    MainMenuPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    MainMenuPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, holding the same five providers in the same order.
   */
  public static MainMenuPresenter_Factory create(Provider<MainMenuContract.Model> modelProvider,
      Provider<MainMenuContract.View> rootViewProvider, Provider<Application> mApplicationProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider) {
    return new MainMenuPresenter_Factory(modelProvider, rootViewProvider, mApplicationProvider, mErrorHandlerProvider, mAppManagerProvider);
  }

  /**
   * Uses only the constructor arguments, so the three injected fields stay unset until a members
   * injector is applied to the result.
   */
  public static MainMenuPresenter newInstance(MainMenuContract.Model model,
      MainMenuContract.View rootView) {
    return new MainMenuPresenter(model, rootView);
  }
}
