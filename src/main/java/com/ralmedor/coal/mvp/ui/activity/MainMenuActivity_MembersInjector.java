/*
 * Dagger members injector for MainMenuActivity: injectMembers takes one value from each provider,
 * setting the presenter through BaseActivity_MembersInjector and the RxPermissions field through
 * this class's own static method.
 */
package com.ralmedor.coal.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.ralmedor.coal.mvp.presenter.MainMenuPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainMenuActivity_MembersInjector implements MembersInjector<MainMenuActivity> {
  private final Provider<MainMenuPresenter> mPresenterProvider;

  private final Provider<RxPermissions> mRxPermissionsProvider;

  public MainMenuActivity_MembersInjector(
      Provider<MainMenuPresenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mRxPermissionsProvider = mRxPermissionsProvider;
  }

  public static MembersInjector<MainMenuActivity> create(
      Provider<MainMenuPresenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider) {
    return new MainMenuActivity_MembersInjector(mPresenterProvider, mRxPermissionsProvider);
  }

  @Override
  public void injectMembers(MainMenuActivity instance) {
    // The presenter is set through BaseActivity_MembersInjector's static setter, not by a direct
    // assignment in this class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMRxPermissions(instance, mRxPermissionsProvider.get());
  }

  /**
   * Assigns the package-private mRxPermissions field directly, so this class must stay in the
   * activity's package.
   */
  public static void injectMRxPermissions(MainMenuActivity instance,
      RxPermissions mRxPermissions) {
    instance.mRxPermissions = mRxPermissions;
  }
}
