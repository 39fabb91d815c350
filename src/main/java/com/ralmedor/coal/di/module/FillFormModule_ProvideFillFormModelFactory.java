/*
 * Turns a FillFormModel from its provider into a FillFormContract.Model by calling the module's
 * provideFillFormModel, rejecting a null return. create() is the entry point used when wiring, and
 * the static provideFillFormModel can also be called without a factory.
 */
package com.ralmedor.coal.di.module;

import com.ralmedor.coal.mvp.contract.FillFormContract;
import com.ralmedor.coal.mvp.model.FillFormModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Keeps no cache: each get() calls the module method again with a fresh modelProvider.get(), so
 * reuse depends on the component's scope.
 */
public final class FillFormModule_ProvideFillFormModelFactory implements Factory<FillFormContract.Model> {
  private final FillFormModule module;

  private final Provider<FillFormModel> modelProvider;

  public FillFormModule_ProvideFillFormModelFactory(
      FillFormModule module, Provider<FillFormModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FillFormContract.Model get() {
    // The model is fetched from modelProvider first and then handed to the module. If
    // modelProvider caches, every call passes the same model.
    return provideFillFormModel(module, modelProvider.get());
  }

  public static FillFormModule_ProvideFillFormModelFactory create(
      FillFormModule module, Provider<FillFormModel> modelProvider) {
    return new FillFormModule_ProvideFillFormModelFactory(module, modelProvider);
  }

  /**
   * Delegates to the module instance. A null result throws NullPointerException with the shown
   * message instead of being returned.
   */
  public static FillFormContract.Model provideFillFormModel(FillFormModule instance, FillFormModel model) {
    return Preconditions.checkNotNull(
        instance.provideFillFormModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
