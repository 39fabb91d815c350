/*
 * Dagger members injector for CommonLoginActivity. injectMembers takes one LoginPresenter and one
 * RxPermissions from their providers and assigns them straight to the activity's protected fields.
 * The static inject methods let a component set each field with an instance it already holds.
 */
package com.ralmedor.commonbusiness.mvp.activity;

import com.ralmedor.commonbusiness.mvp.presenter.LoginPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonLoginActivity_MembersInjector implements MembersInjector<CommonLoginActivity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  private final Provider<RxPermissions> mRxPermissionsProvider;

  public CommonLoginActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mRxPermissionsProvider = mRxPermissionsProvider;
  }

  public static MembersInjector<CommonLoginActivity> create(
      Provider<LoginPresenter> mPresenterProvider, Provider<RxPermissions> mRxPermissionsProvider) {
    return new CommonLoginActivity_MembersInjector(mPresenterProvider, mRxPermissionsProvider);
  }

  @Override
  public void injectMembers(CommonLoginActivity instance) {
    // The presenter is set before RxPermissions. Whether each get returns a new or a shared
    // instance depends on how that type is bound.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMRxPermissions(instance, mRxPermissionsProvider.get());
  }

  public static void injectMPresenter(CommonLoginActivity instance, LoginPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMRxPermissions(CommonLoginActivity instance,
      RxPermissions mRxPermissions) {
    instance.mRxPermissions = mRxPermissions;
  }
}
