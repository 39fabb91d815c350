/*
 * Supplies MainMenuContract.Model: get() obtains a MainMenuModel from modelProvider and returns it
 * through MainMenuModule.provideMainMenuModel, which hands back the same object typed as the
 * contract interface.
 */
package com.ralmedor.coal.di.module;

import com.ralmedor.coal.mvp.contract.MainMenuContract;
import com.ralmedor.coal.mvp.model.MainMenuModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainMenuModule_ProvideMainMenuModelFactory implements Factory<MainMenuContract.Model> {
  private final MainMenuModule module;

  private final Provider<MainMenuModel> modelProvider;

  public MainMenuModule_ProvideMainMenuModelFactory(MainMenuModule module,
      Provider<MainMenuModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MainMenuContract.Model get() {
    // The provider is queried on every call; no instance is kept here.
    return provideMainMenuModel(module, modelProvider.get());
  }

  public static MainMenuModule_ProvideMainMenuModelFactory create(MainMenuModule module,
      Provider<MainMenuModel> modelProvider) {
    return new MainMenuModule_ProvideMainMenuModelFactory(module, modelProvider);
  }

  public static MainMenuContract.Model provideMainMenuModel(MainMenuModule instance,
      MainMenuModel model) {
    // A null from the module method throws NullPointerException carrying this message instead of
    // being returned to the caller.
    return Preconditions.checkNotNull(instance.provideMainMenuModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
