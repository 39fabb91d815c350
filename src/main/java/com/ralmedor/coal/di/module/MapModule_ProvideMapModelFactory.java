/*
 * Supplies MapContract.Model: get() takes a MapModel from modelProvider and passes it through
 * MapModule.provideMapModel, which returns it typed as the contract.
 */
package com.ralmedor.coal.di.module;

import com.ralmedor.coal.mvp.contract.MapContract;
import com.ralmedor.coal.mvp.model.MapModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapModule_ProvideMapModelFactory implements Factory<MapContract.Model> {
  private final MapModule module;

  /**
   * Queried on each get(); this factory stores no model between calls.
   */
  private final Provider<MapModel> modelProvider;

  public MapModule_ProvideMapModelFactory(MapModule module, Provider<MapModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MapContract.Model get() {
    return provideMapModel(module, modelProvider.get());
  }

  public static MapModule_ProvideMapModelFactory create(MapModule module,
      Provider<MapModel> modelProvider) {
    return new MapModule_ProvideMapModelFactory(module, modelProvider);
  }

  public static MapContract.Model provideMapModel(MapModule instance, MapModel model) {
    // Throws NullPointerException with this message when the module returns null, so callers never
    // receive a null model.
    return Preconditions.checkNotNull(instance.provideMapModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
