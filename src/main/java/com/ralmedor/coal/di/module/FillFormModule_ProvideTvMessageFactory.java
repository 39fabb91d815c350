package com.ralmedor.coal.di.module;

import android.view.View;
import android.widget.TextView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that provides the dialog's message TextView by getting the inflated view from its
 * provider and finding the message widget through FillFormModule.provideTvMessage.
 */
public final class FillFormModule_ProvideTvMessageFactory implements Factory<TextView> {
  private final FillFormModule module;

  private final Provider<android.view.View> viewProvider;

  public FillFormModule_ProvideTvMessageFactory(
      FillFormModule module, Provider<android.view.View> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public TextView get() {
    // Text set on this view shows in the dialog only when the provider yields the same view object
    // the dialog wraps.
    return provideTvMessage(module, viewProvider.get());
  }

  public static FillFormModule_ProvideTvMessageFactory create(
      FillFormModule module, Provider<android.view.View> viewProvider) {
    return new FillFormModule_ProvideTvMessageFactory(module, viewProvider);
  }

  public static TextView provideTvMessage(FillFormModule instance, android.view.View view) {
    // If the layout lacks the message id, the lookup returns null and this check throws with the
    // message given.
    return Preconditions.checkNotNull(
        instance.provideTvMessage(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
