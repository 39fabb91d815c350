/*
 * Supplies MapContract.View by returning the View stored in MapModule at construction.
 */
package com.ralmedor.coal.di.module;

import com.ralmedor.coal.mvp.contract.MapContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapModule_ProvideMapViewFactory implements Factory<MapContract.View> {
  private final MapModule module;

  public MapModule_ProvideMapViewFactory(MapModule module) {
    this.module = module;
  }

  @Override
  public MapContract.View get() {
    return provideMapView(module);
  }

  public static MapModule_ProvideMapViewFactory create(MapModule module) {
    return new MapModule_ProvideMapViewFactory(module);
  }

  public static MapContract.View provideMapView(MapModule instance) {
    // A module built with a null View makes this throw NullPointerException with the message
    // shown.
    return Preconditions.checkNotNull(instance.provideMapView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
