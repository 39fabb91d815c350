/*
 * Injects the shared fields of the generic CommonLoginPresenter: an RxErrorHandler, the
 * Application, the AppManager and a LoginUser. Each is taken from its own provider and assigned
 * directly to the presenter's field. The type parameters only carry the presenter's model and view
 * types through, and the injector works the same for any pair. LoginPresenter_Factory calls these
 * static methods right after the constructor returns, so none of these fields can be used inside a
 * presenter constructor.
 */
package com.ralmedor.commonbusiness.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.ralmedor.commonbusiness.mvp.contract.CommonLoginContract;
import com.ralmedor.commonbusiness.mvp.model.entity.LoginUser;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommonLoginPresenter_MembersInjector<M extends CommonLoginContract.Model, V extends CommonLoginContract.View>
    implements MembersInjector<CommonLoginPresenter<M, V>> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<LoginUser> mUserProvider;

  public CommonLoginPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<AppManager> mAppManagerProvider,
      Provider<LoginUser> mUserProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mUserProvider = mUserProvider;
  }

  public static <M extends CommonLoginContract.Model, V extends CommonLoginContract.View> MembersInjector<CommonLoginPresenter<M, V>> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<AppManager> mAppManagerProvider, Provider<LoginUser> mUserProvider) {
    return new CommonLoginPresenter_MembersInjector<M, V>(mErrorHandlerProvider, mApplicationProvider, mAppManagerProvider, mUserProvider);
  }

  @Override
  public void injectMembers(CommonLoginPresenter<M, V> instance) {
    // Fields are set in a fixed order: error handler, application, app manager, then user. A
    // provider that throws leaves the later fields unset.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    // Whether the same LoginUser is shared with other objects depends on that binding's scope, not
    // on this injector.
    injectMUser(instance, mUserProvider.get());
  }

  public static <M extends CommonLoginContract.Model, V extends CommonLoginContract.View> void injectMErrorHandler(
      CommonLoginPresenter<M, V> instance, RxErrorHandler mErrorHandler) {
    // These direct writes need the presenter fields to be visible from this package; making them
    // private would stop this compiling.
    instance.mErrorHandler = mErrorHandler;
  }

  public static <M extends CommonLoginContract.Model, V extends CommonLoginContract.View> void injectMApplication(
      CommonLoginPresenter<M, V> instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static <M extends CommonLoginContract.Model, V extends CommonLoginContract.View> void injectMAppManager(
      CommonLoginPresenter<M, V> instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static <M extends CommonLoginContract.Model, V extends CommonLoginContract.View> void injectMUser(
      CommonLoginPresenter<M, V> instance, LoginUser mUser) {
    instance.mUser = mUser;
  }
}
