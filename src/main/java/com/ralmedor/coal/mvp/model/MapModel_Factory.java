/*
 * Supplies MapModel instances to Dagger: get() asks the held provider for an IRepositoryManager on
 * every call and builds a new model from it, while create wraps a provider and newInstance builds
 * a model straight from a manager.
 */
package com.ralmedor.coal.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapModel_Factory implements Factory<MapModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MapModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MapModel get() {
    return new MapModel(repositoryManagerProvider.get());
  }

  public static MapModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MapModel_Factory(repositoryManagerProvider);
  }

  public static MapModel newInstance(IRepositoryManager repositoryManager) {
    return new MapModel(repositoryManager);
  }
}
