package com.ralmedor.coal.di.module;

import android.view.View;
import android.widget.Button;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that provides the dialog's OK Button by taking the inflated view from its provider and
 * looking the button up inside it through FillFormModule.provideButton_ok.
 */
public final class FillFormModule_ProvideButton_okFactory implements Factory<Button> {
  private final FillFormModule module;

  private final Provider<android.view.View> viewProvider;

  public FillFormModule_ProvideButton_okFactory(
      FillFormModule module, Provider<android.view.View> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public Button get() {
    // A click listener set on this button reaches the dialog only if the view provider returns the
    // same instance the dialog was built with.
    return provideButton_ok(module, viewProvider.get());
  }

  public static FillFormModule_ProvideButton_okFactory create(
      FillFormModule module, Provider<android.view.View> viewProvider) {
    return new FillFormModule_ProvideButton_okFactory(module, viewProvider);
  }

  public static Button provideButton_ok(FillFormModule instance, android.view.View view) {
    // A missing OK button id yields null from findViewById, which this check turns into an
    // exception.
    return Preconditions.checkNotNull(
        instance.provideButton_ok(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
