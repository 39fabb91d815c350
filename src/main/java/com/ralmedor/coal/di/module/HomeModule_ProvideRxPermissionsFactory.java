/*
 * Supplies RxPermissions for the home graph by delegating to HomeModule.provideRxPermissions,
 * which takes no dependencies.
 */
package com.ralmedor.coal.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final HomeModule module;

  public HomeModule_ProvideRxPermissionsFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions(module);
  }

  public static HomeModule_ProvideRxPermissionsFactory create(HomeModule module) {
    return new HomeModule_ProvideRxPermissionsFactory(module);
  }

  public static RxPermissions provideRxPermissions(HomeModule instance) {
    // Each call asks the module again and keeps nothing; a null from the module throws
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(instance.provideRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
