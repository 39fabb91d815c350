package com.ralmedor.coal.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory that obtains a RxPermissions helper from FillFormModule, built around the contract
 * view's activity, and refuses a null result.
 */
public final class FillFormModule_ProvideRxPermissionsFactory
    implements Factory<RxPermissions> {
  private final FillFormModule module;

  public FillFormModule_ProvideRxPermissionsFactory(FillFormModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions(module);
  }

  public static FillFormModule_ProvideRxPermissionsFactory create(FillFormModule module) {
    return new FillFormModule_ProvideRxPermissionsFactory(module);
  }

  public static RxPermissions provideRxPermissions(FillFormModule instance) {
    // The module makes a new helper on each call, so one shared instance depends on the scope
    // wrapping this factory.
    return Preconditions.checkNotNull(
        instance.provideRxPermissions(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
