/*
 * Supplies RxPermissions for the main menu graph through MainMenuModule.provideRxPermissions,
 * which builds it from the activity of the module's View.
 */
package com.ralmedor.coal.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainMenuModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final MainMenuModule module;

  public MainMenuModule_ProvideRxPermissionsFactory(MainMenuModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions(module);
  }

  public static MainMenuModule_ProvideRxPermissionsFactory create(MainMenuModule module) {
    return new MainMenuModule_ProvideRxPermissionsFactory(module);
  }

  public static RxPermissions provideRxPermissions(MainMenuModule instance) {
    // The module method constructs a new RxPermissions each time it runs and this factory keeps no
    // copy, so every call yields a fresh instance.
    return Preconditions.checkNotNull(instance.provideRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
