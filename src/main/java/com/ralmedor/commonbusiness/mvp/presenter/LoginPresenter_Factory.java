/*
 * Creates LoginPresenter for Dagger in two steps. First the constructor takes the model and view
 * from their providers, then the four inherited fields are filled through
 * CommonLoginPresenter_MembersInjector's static methods. Each get call yields a new presenter with
 * all six dependencies in place. newInstance runs only the constructor and leaves those four
 * fields unset by this factory.
 */
package com.ralmedor.commonbusiness.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.ralmedor.commonbusiness.mvp.contract.LoginContract;
import com.ralmedor.commonbusiness.mvp.model.entity.LoginUser;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<LoginContract.Model> modelProvider;

  private final Provider<LoginContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<LoginUser> mUserProvider;

  public LoginPresenter_Factory(Provider<LoginContract.Model> modelProvider,
      Provider<LoginContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<AppManager> mAppManagerProvider,
      Provider<LoginUser> mUserProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mUserProvider = mUserProvider;
  }

  @Override
  public LoginPresenter get() {
    // The instance must exist before its fields can be written, so the super constructor sees the
    // model and view but not the error handler, application, app manager or user.
    LoginPresenter instance = new LoginPresenter(modelProvider.get(), rootViewProvider.get());
    CommonLoginPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    CommonLoginPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    CommonLoginPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    CommonLoginPresenter_MembersInjector.injectMUser(instance, mUserProvider.get());
    return instance;
  }

  public static LoginPresenter_Factory create(Provider<LoginContract.Model> modelProvider,
      Provider<LoginContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<AppManager> mAppManagerProvider,
      Provider<LoginUser> mUserProvider) {
    // Only stores the providers; nothing is resolved until get is called.
    return new LoginPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mAppManagerProvider, mUserProvider);
  }

  /**
   * Skips member injection, so a caller using it must set the error handler, application, app
   * manager and user before the presenter needs them.
   */
  public static LoginPresenter newInstance(LoginContract.Model model,
      LoginContract.View rootView) {
    return new LoginPresenter(model, rootView);
  }
}
