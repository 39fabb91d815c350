/*
 * Supplies the form screen's view to Dagger by asking FillFormModule for it on each get call, and
 * refuses a null result.
 */
package com.ralmedor.coal.di.module;

import com.ralmedor.coal.mvp.contract.FillFormContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FillFormModule_ProvideFillFormViewFactory implements Factory<FillFormContract.View> {
  private final FillFormModule module;

  public FillFormModule_ProvideFillFormViewFactory(FillFormModule module) {
    this.module = module;
  }

  @Override
  public FillFormContract.View get() {
    return provideFillFormView(module);
  }

  public static FillFormModule_ProvideFillFormViewFactory create(FillFormModule module) {
    return new FillFormModule_ProvideFillFormViewFactory(module);
  }

  /**
   * The static form lets callers run the same check without building a factory; a null from
   * provideFillFormView throws a NullPointerException carrying the message below.
   */
  public static FillFormContract.View provideFillFormView(FillFormModule instance) {
    return Preconditions.checkNotNull(
        instance.provideFillFormView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
