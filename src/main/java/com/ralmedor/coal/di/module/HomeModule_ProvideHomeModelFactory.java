/*
 * Supplies the HomeContract.Model binding as a Dagger factory: get() pulls a HomeModel from
 * modelProvider, passes it through HomeModule.provideHomeModel and returns the result.
 */
package com.ralmedor.coal.di.module;

import com.ralmedor.coal.mvp.contract.HomeContract;
import com.ralmedor.coal.mvp.model.HomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideHomeModelFactory implements Factory<HomeContract.Model> {
  private final HomeModule module;

  /**
   * Queried again on each get() call; this class stores no model of its own, so any reuse depends
   * on what modelProvider returns.
   */
  private final Provider<HomeModel> modelProvider;

  public HomeModule_ProvideHomeModelFactory(HomeModule module,
      Provider<HomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeContract.Model get() {
    // modelProvider.get() runs first, so a failure while building HomeModel surfaces before the
    // module method is reached.
    return provideHomeModel(module, modelProvider.get());
  }

  public static HomeModule_ProvideHomeModelFactory create(HomeModule module,
      Provider<HomeModel> modelProvider) {
    return new HomeModule_ProvideHomeModelFactory(module, modelProvider);
  }

  /**
   * A null return from provideHomeModel throws here with the message below.
   */
  public static HomeContract.Model provideHomeModel(HomeModule instance, HomeModel model) {
    return Preconditions.checkNotNull(instance.provideHomeModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
