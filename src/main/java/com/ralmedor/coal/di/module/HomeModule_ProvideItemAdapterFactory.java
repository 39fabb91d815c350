/*
 * Supplies the FormListAdapter for the home graph: get() asks mListProvider for the list of
 * NoBurnFormListVO.DataBean items, hands it to HomeModule.provideItemAdapter and rejects a null
 * adapter.
 */
package com.ralmedor.coal.di.module;

import com.ralmedor.coal.mvp.model.entity.NoBurnFormListVO;
import com.ralmedor.coal.mvp.ui.adapter.FormListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class HomeModule_ProvideItemAdapterFactory implements Factory<FormListAdapter> {
  private final HomeModule module;

  /**
   * The list is fetched at each get(), so the adapter receives whatever list instance the provider
   * yields at that moment.
   */
  private final Provider<List<NoBurnFormListVO.DataBean>> mListProvider;

  public HomeModule_ProvideItemAdapterFactory(HomeModule module,
      Provider<List<NoBurnFormListVO.DataBean>> mListProvider) {
    this.module = module;
    this.mListProvider = mListProvider;
  }

  @Override
  public FormListAdapter get() {
    return provideItemAdapter(module, mListProvider.get());
  }

  public static HomeModule_ProvideItemAdapterFactory create(HomeModule module,
      Provider<List<NoBurnFormListVO.DataBean>> mListProvider) {
    return new HomeModule_ProvideItemAdapterFactory(module, mListProvider);
  }

  public static FormListAdapter provideItemAdapter(HomeModule instance, 
      List<NoBurnFormListVO.DataBean> mList) {
    // A null adapter throws NullPointerException with this message; an empty list is passed on
    // unchanged, since only the result is checked.
    return Preconditions.checkNotNull(instance.provideItemAdapter(mList), "Cannot return null from a non-@Nullable @Provides method");
  }
}
