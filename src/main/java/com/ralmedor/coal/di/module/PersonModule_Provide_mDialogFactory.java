/*
 * Supplies a Dialog for injection by handing a View from the view provider to
 * PersonModule.provide_mDialog. Each get() asks the provider for a view and calls the module
 * again; the static methods build the factory or run the same delegation directly.
 */
package com.ralmedor.coal.di.module;

import android.app.Dialog;
import android.view.View;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonModule_Provide_mDialogFactory implements Factory<Dialog> {
  private final PersonModule module;

  private final Provider<View> viewProvider;

  public PersonModule_Provide_mDialogFactory(PersonModule module, Provider<View> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public Dialog get() {
    return provide_mDialog(module, viewProvider.get());
  }

  public static PersonModule_Provide_mDialogFactory create(PersonModule module,
      Provider<View> viewProvider) {
    return new PersonModule_Provide_mDialogFactory(module, viewProvider);
  }

  public static Dialog provide_mDialog(PersonModule instance, View view) {
    // A null from the module throws NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(instance.provide_mDialog(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
