/*
 * Fills the injectable fields of a MapFragment from three Dagger providers. The constructor and
 * create only store the providers. injectMembers then takes one value from each provider and
 * assigns them in a fixed order: first the presenter through the base-fragment injector, then the
 * RxPermissions and RxErrorHandler fields through the static helpers. Each helper only assigns a
 * field, so it can also set one dependency on an existing instance.
 */
package com.ralmedor.coal.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.ralmedor.coal.mvp.presenter.MapPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
  private final Provider<MapPresenter> mPresenterProvider;

  private final Provider<RxPermissions> rxPermissionProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public MapFragment_MembersInjector(Provider<MapPresenter> mPresenterProvider,
      Provider<RxPermissions> rxPermissionProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.rxPermissionProvider = rxPermissionProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static MembersInjector<MapFragment> create(Provider<MapPresenter> mPresenterProvider,
      Provider<RxPermissions> rxPermissionProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new MapFragment_MembersInjector(mPresenterProvider, rxPermissionProvider, rxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(MapFragment instance) {
    // Each get() asks the provider again, so whether fragments share an instance depends on the
    // provider's scope, not on this class.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectRxPermission(instance, rxPermissionProvider.get());
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
  }

  /**
   * The field is written directly, so it must stay visible to this package and not be private.
   */
  public static void injectRxPermission(MapFragment instance, RxPermissions rxPermission) {
    instance.rxPermission = rxPermission;
  }

  public static void injectRxErrorHandler(MapFragment instance, RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }
}
