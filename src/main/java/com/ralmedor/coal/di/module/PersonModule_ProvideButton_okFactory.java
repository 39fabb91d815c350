/*
 * Supplies the @Named("btnOK") Button by looking up btn_ok, via PersonModule.provideButton_ok, in
 * the view from viewProvider.
 */
package com.ralmedor.coal.di.module;

import android.view.View;
import android.widget.Button;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonModule_ProvideButton_okFactory implements Factory<Button> {
  private final PersonModule module;

  private final Provider<View> viewProvider;

  public PersonModule_ProvideButton_okFactory(PersonModule module, Provider<View> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public Button get() {
    // The view is fetched first, so the dialog view is inflated before the lookup runs.
    return provideButton_ok(module, viewProvider.get());
  }

  public static PersonModule_ProvideButton_okFactory create(PersonModule module,
      Provider<View> viewProvider) {
    return new PersonModule_ProvideButton_okFactory(module, viewProvider);
  }

  public static Button provideButton_ok(PersonModule instance, View view) {
    // A layout without btn_ok makes findViewById return null, and this throws NullPointerException
    // with the message.
    return Preconditions.checkNotNull(instance.provideButton_ok(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
