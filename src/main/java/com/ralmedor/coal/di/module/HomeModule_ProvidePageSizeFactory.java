/*
 * Supplies the home page size as an Integer by calling HomeModule.providePageSize on each get().
 */
package com.ralmedor.coal.di.module;

import dagger.internal.Factory;

public final class HomeModule_ProvidePageSizeFactory implements Factory<Integer> {
  private final HomeModule module;

  public HomeModule_ProvidePageSizeFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return providePageSize(module);
  }

  public static HomeModule_ProvidePageSizeFactory create(HomeModule module) {
    return new HomeModule_ProvidePageSizeFactory(module);
  }

  /**
   * The module method returns a primitive int, so no null check is needed here; get() autoboxes it
   * to Integer.
   */
  public static int providePageSize(HomeModule instance) {
    return instance.providePageSize();
  }
}
