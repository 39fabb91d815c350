/*
 * Supplies RxPermissions for the map graph through MapModule.provideRxPermissions.
 */
package com.ralmedor.coal.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final MapModule module;

  public MapModule_ProvideRxPermissionsFactory(MapModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions(module);
  }

  public static MapModule_ProvideRxPermissionsFactory create(MapModule module) {
    return new MapModule_ProvideRxPermissionsFactory(module);
  }

  public static RxPermissions provideRxPermissions(MapModule instance) {
    // The module method constructs a new RxPermissions from the View's activity on every call and
    // this factory keeps no copy; a null result throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
