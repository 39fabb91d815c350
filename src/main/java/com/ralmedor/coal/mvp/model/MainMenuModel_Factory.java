/*
 * Builds MainMenuModel instances for injection. get() draws an IRepositoryManager from the
 * provider and constructs a new model on every call; create wraps a provider in a factory, and
 * newInstance builds a model straight from a manager.
 */
package com.ralmedor.coal.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainMenuModel_Factory implements Factory<MainMenuModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MainMenuModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MainMenuModel get() {
    return new MainMenuModel(repositoryManagerProvider.get());
  }

  public static MainMenuModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MainMenuModel_Factory(repositoryManagerProvider);
  }

  public static MainMenuModel newInstance(IRepositoryManager repositoryManager) {
    return new MainMenuModel(repositoryManager);
  }
}
