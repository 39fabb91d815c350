/*
 * Supplies RxPermissions for the person graph through PersonModule.provideRxPermissions.
 */
package com.ralmedor.coal.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final PersonModule module;

  public PersonModule_ProvideRxPermissionsFactory(PersonModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions(module);
  }

  public static PersonModule_ProvideRxPermissionsFactory create(PersonModule module) {
    return new PersonModule_ProvideRxPermissionsFactory(module);
  }

  public static RxPermissions provideRxPermissions(PersonModule instance) {
    // The module method builds a new RxPermissions from the View's activity each time it runs;
    // this factory caches nothing, and a null result throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
