package com.ralmedor.coal.di.module;

import android.app.Dialog;
import android.view.View;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that builds the cancelable AlertDialog through FillFormModule.provide_mDialog. It uses
 * the inflated view from its provider as the content and rejects a null dialog.
 */
public final class FillFormModule_Provide_mDialogFactory implements Factory<Dialog> {
  private final FillFormModule module;

  private final Provider<android.view.View> viewProvider;

  public FillFormModule_Provide_mDialogFactory(
      FillFormModule module, Provider<android.view.View> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public Dialog get() {
    // The dialog shows whichever view the provider returns, so button and text lookups must use
    // that same provider for their changes to appear.
    return provide_mDialog(module, viewProvider.get());
  }

  public static FillFormModule_Provide_mDialogFactory create(
      FillFormModule module, Provider<android.view.View> viewProvider) {
    return new FillFormModule_Provide_mDialogFactory(module, viewProvider);
  }

  public static Dialog provide_mDialog(FillFormModule instance, android.view.View view) {
    return Preconditions.checkNotNull(
        instance.provide_mDialog(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
