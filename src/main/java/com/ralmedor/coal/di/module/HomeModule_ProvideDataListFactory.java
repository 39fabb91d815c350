/*
 * Factory that returns the home list by calling HomeModule.provideDataList, which creates a fresh
 * empty ArrayList, and verifies the result is not null.
 */
package com.ralmedor.coal.di.module;

import com.ralmedor.coal.mvp.model.entity.NoBurnFormListVO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class HomeModule_ProvideDataListFactory implements Factory<List<NoBurnFormListVO.DataBean>> {
  private final HomeModule module;

  public HomeModule_ProvideDataListFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public List<NoBurnFormListVO.DataBean> get() {
    // Each get() yields a new list, so the adapter and other users share one only when this
    // factory is wrapped in a scope.
    return provideDataList(module);
  }

  public static HomeModule_ProvideDataListFactory create(HomeModule module) {
    return new HomeModule_ProvideDataListFactory(module);
  }

  public static List<NoBurnFormListVO.DataBean> provideDataList(HomeModule instance) {
    // provideDataList never returns null, so this check cannot fail unless the module method
    // changes.
    return Preconditions.checkNotNull(
        instance.provideDataList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
