/*
 * Factory that gets a RxPermissions helper from CoalLoginModule, which wraps the login view's
 * activity, and rejects a null result before it reaches injection.
 */
package com.ralmedor.coal.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoalLoginModule_ProvideRxPermissionsFactory
    implements Factory<RxPermissions> {
  private final CoalLoginModule module;

  public CoalLoginModule_ProvideRxPermissionsFactory(CoalLoginModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions(module);
  }

  public static CoalLoginModule_ProvideRxPermissionsFactory create(CoalLoginModule module) {
    return new CoalLoginModule_ProvideRxPermissionsFactory(module);
  }

  public static RxPermissions provideRxPermissions(CoalLoginModule instance) {
    // Each call builds a new RxPermissions from the module, so sharing one helper relies on the
    // scope applied around this factory.
    return Preconditions.checkNotNull(
        instance.provideRxPermissions(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
