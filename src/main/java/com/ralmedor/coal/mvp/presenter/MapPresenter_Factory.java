/*
 * Creates MapPresenter instances on request through Dagger's Factory interface. The constructor
 * stores five providers. get() builds the presenter from the model and view providers, then sets
 * its Application, RxErrorHandler and AppManager fields through MapPresenter_MembersInjector's
 * static setters. Every get() call builds a new presenter and asks each provider again.
 */
package com.ralmedor.coal.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.ralmedor.coal.mvp.contract.MapContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MapPresenter_Factory implements Factory<MapPresenter> {
  private final Provider<MapContract.Model> modelProvider;

  private final Provider<MapContract.View> rootViewProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only stores the providers, and calls none of them.
   */
  public MapPresenter_Factory(Provider<MapContract.Model> modelProvider,
      Provider<MapContract.View> rootViewProvider, Provider<Application> mApplicationProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public MapPresenter get() {
    // The fields are injected after construction, so MapPresenter's constructor cannot use
    // mApplication, mErrorHandler or mAppManager.
    MapPresenter instance = new MapPresenter(modelProvider.get(), rootViewProvider.get());
    MapPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    MapPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    MapPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, with the providers in the same order.
   */
  public static MapPresenter_Factory create(Provider<MapContract.Model> modelProvider,
      Provider<MapContract.View> rootViewProvider, Provider<Application> mApplicationProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider) {
    return new MapPresenter_Factory(modelProvider, rootViewProvider, mApplicationProvider, mErrorHandlerProvider, mAppManagerProvider);
  }

  public static MapPresenter newInstance(MapContract.Model model, MapContract.View rootView) {
    return new MapPresenter(model, rootView);
  }
}
