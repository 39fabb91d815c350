/*
 * Dagger members injector for CoalLoginActivity: it keeps one provider for the login presenter and
 * one for RxPermissions, and injectMembers takes a value from each and hands it to
 * CommonLoginActivity_MembersInjector's static setters instead of assigning fields itself.
 */
package com.ralmedor.coal.mvp.ui.activity;

import com.ralmedor.commonbusiness.mvp.activity.CommonLoginActivity_MembersInjector;
import com.ralmedor.commonbusiness.mvp.presenter.LoginPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoalLoginActivity_MembersInjector implements MembersInjector<CoalLoginActivity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  private final Provider<RxPermissions> mRxPermissionsProvider;

  public CoalLoginActivity_MembersInjector(
      Provider<LoginPresenter> mPresenterProvider, Provider<RxPermissions> mRxPermissionsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mRxPermissionsProvider = mRxPermissionsProvider;
  }

  /**
   * Static factory with the same result as the constructor.
   */
  public static MembersInjector<CoalLoginActivity> create(
      Provider<LoginPresenter> mPresenterProvider, Provider<RxPermissions> mRxPermissionsProvider) {
    return new CoalLoginActivity_MembersInjector(mPresenterProvider, mRxPermissionsProvider);
  }

  @Override
  public void injectMembers(CoalLoginActivity instance) {
    // Each get() asks its provider for a value at injection time; whether that is a fresh or
    // shared instance depends on the provider's scope.
    CommonLoginActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    CommonLoginActivity_MembersInjector.injectMRxPermissions(instance, mRxPermissionsProvider.get());
  }
}
