/*
 * Fills the three field dependencies of a MainMenuPresenter that already exists. injectMembers
 * reads one value from each stored provider and passes it to a static setter.
 * MainMenuPresenter_MembersInjector's setters are also called directly by
 * MainMenuPresenter_Factory.get(), which is why each one takes the target presenter as a
 * parameter. They assign the presenter's fields directly instead of going through methods.
 */
package com.ralmedor.coal.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainMenuPresenter_MembersInjector implements MembersInjector<MainMenuPresenter> {
  private final Provider<Application> mApplicationProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public MainMenuPresenter_MembersInjector(Provider<Application> mApplicationProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider) {
    this.mApplicationProvider = mApplicationProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, wrapping the same three
   * providers.
   */
  public static MembersInjector<MainMenuPresenter> create(
      Provider<Application> mApplicationProvider, Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new MainMenuPresenter_MembersInjector(mApplicationProvider, mErrorHandlerProvider, mAppManagerProvider);
  }

  /**
   * Each call fetches values from the providers again and overwrites the fields, so injecting the
   * same presenter twice replaces the earlier dependencies.
   */
  @Override
  public void injectMembers(MainMenuPresenter instance) {
    injectMApplication(instance, mApplicationProvider.get());
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * No check is made, so a null argument is stored as it is.
   */
  public static void injectMApplication(MainMenuPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMErrorHandler(MainMenuPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(MainMenuPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
