package com.ralmedor.coal.di.module;

import android.view.View;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory that inflates the dialog layout through FillFormModule.provideView, which also sets the
 * title, and checks that the resulting view is not null.
 */
public final class FillFormModule_ProvideViewFactory implements Factory<android.view.View> {
  private final FillFormModule module;

  public FillFormModule_ProvideViewFactory(FillFormModule module) {
    this.module = module;
  }

  @Override
  public android.view.View get() {
    // Every call inflates a new layout, so the buttons and dialog share one view only under a
    // scoped wrapper.
    return provideView(module);
  }

  public static FillFormModule_ProvideViewFactory create(FillFormModule module) {
    return new FillFormModule_ProvideViewFactory(module);
  }

  public static android.view.View provideView(FillFormModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
