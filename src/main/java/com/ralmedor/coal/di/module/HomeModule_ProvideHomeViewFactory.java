/*
 * Supplies the home screen's view to Dagger by asking HomeModule for it on each get call, and
 * refuses a null result.
 */
package com.ralmedor.coal.di.module;

import com.ralmedor.coal.mvp.contract.HomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvideHomeViewFactory implements Factory<HomeContract.View> {
  private final HomeModule module;

  public HomeModule_ProvideHomeViewFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public HomeContract.View get() {
    return provideHomeView(module);
  }

  public static HomeModule_ProvideHomeViewFactory create(HomeModule module) {
    return new HomeModule_ProvideHomeViewFactory(module);
  }

  /**
   * A null from provideHomeView throws a NullPointerException here, so it never reaches the class
   * being injected.
   */
  public static HomeContract.View provideHomeView(HomeModule instance) {
    return Preconditions.checkNotNull(instance.provideHomeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
