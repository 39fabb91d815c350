/*
 * Fills HomeFragment's injected fields for Dagger. The constructor, or the static create factory,
 * stores three providers, and injectMembers pulls one value from each and writes it into the
 * fragment. The presenter goes through BaseFragment's injector, while the adapter and permission
 * helper are assigned by the two static helpers, which other code can also call to set those
 * fields directly. Every injectMembers call asks each provider again, so whether instances are
 * shared depends on how those providers are scoped.
 */
package com.ralmedor.coal.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.ralmedor.coal.mvp.presenter.HomePresenter;
import com.ralmedor.coal.mvp.ui.adapter.FormListAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  private final Provider<FormListAdapter> formListAdapterProvider;

  private final Provider<RxPermissions> rxPermissionProvider;

  public HomeFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider,
      Provider<FormListAdapter> formListAdapterProvider,
      Provider<RxPermissions> rxPermissionProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.formListAdapterProvider = formListAdapterProvider;
    this.rxPermissionProvider = rxPermissionProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<HomePresenter> mPresenterProvider,
      Provider<FormListAdapter> formListAdapterProvider,
      Provider<RxPermissions> rxPermissionProvider) {
    return new HomeFragment_MembersInjector(
        mPresenterProvider, formListAdapterProvider, rxPermissionProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The presenter is set through the base class injector, which handles the mPresenter field
    // rather than setting it here.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectFormListAdapter(instance, formListAdapterProvider.get());
    injectRxPermission(instance, rxPermissionProvider.get());
  }

  public static void injectFormListAdapter(HomeFragment instance,
      FormListAdapter formListAdapter) {
    instance.formListAdapter = formListAdapter;
  }

  public static void injectRxPermission(HomeFragment instance, RxPermissions rxPermission) {
    instance.rxPermission = rxPermission;
  }
}
