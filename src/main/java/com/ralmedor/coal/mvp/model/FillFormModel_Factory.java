/*
 * Builds FillFormModel instances for injection. get() draws an IRepositoryManager from the
 * provider and constructs a new model on every call; create wraps a provider in a factory, and
 * newInstance builds a model straight from a manager.
 */
package com.ralmedor.coal.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FillFormModel_Factory implements Factory<FillFormModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public FillFormModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public FillFormModel get() {
    return new FillFormModel(repositoryManagerProvider.get());
  }

  public static FillFormModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new FillFormModel_Factory(repositoryManagerProvider);
  }

  public static FillFormModel newInstance(IRepositoryManager repositoryManager) {
    return new FillFormModel(repositoryManager);
  }
}
