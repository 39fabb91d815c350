/*
 * Creates PersonPresenter instances through Dagger's Factory interface. The constructor keeps five
 * providers. get() calls the model and view providers to construct the presenter, then sets the
 * Application, RxErrorHandler and AppManager fields through PersonPresenter_MembersInjector's
 * static setters. No instance is cached, so each get() call creates a new presenter.
 */
package com.ralmedor.coal.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.ralmedor.coal.mvp.contract.PersonContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PersonPresenter_Factory implements Factory<PersonPresenter> {
  private final Provider<PersonContract.Model> modelProvider;

  private final Provider<PersonContract.View> rootViewProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * The providers are stored without being called, so nothing is resolved until get().
   */
  public PersonPresenter_Factory(Provider<PersonContract.Model> modelProvider,
      Provider<PersonContract.View> rootViewProvider, Provider<Application> mApplicationProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public PersonPresenter get() {
    // The model and view are resolved first. The field providers are called only after the
    // presenter exists.
    PersonPresenter instance = new PersonPresenter(modelProvider.get(), rootViewProvider.get());
    PersonPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    PersonPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    PersonPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, keeping the same provider order.
   */
  public static PersonPresenter_Factory create(Provider<PersonContract.Model> modelProvider,
      Provider<PersonContract.View> rootViewProvider, Provider<Application> mApplicationProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider) {
    return new PersonPresenter_Factory(modelProvider, rootViewProvider, mApplicationProvider, mErrorHandlerProvider, mAppManagerProvider);
  }

  /**
   * Constructor injection only. The three fields stay null unless PersonPresenter_MembersInjector
   * is applied afterwards.
   */
  public static PersonPresenter newInstance(PersonContract.Model model,
      PersonContract.View rootView) {
    return new PersonPresenter(model, rootView);
  }
}
