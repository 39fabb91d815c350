/*
 * Supplies the @Named("btnCancel") Button by passing the view from viewProvider to
 * PersonModule.provideButton_cancel, which looks up btn_cancel in it.
 */
package com.ralmedor.coal.di.module;

import android.view.View;
import android.widget.Button;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonModule_ProvideButton_cancelFactory implements Factory<Button> {
  private final PersonModule module;

  private final Provider<View> viewProvider;

  public PersonModule_ProvideButton_cancelFactory(PersonModule module,
      Provider<View> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public Button get() {
    return provideButton_cancel(module, viewProvider.get());
  }

  public static PersonModule_ProvideButton_cancelFactory create(PersonModule module,
      Provider<View> viewProvider) {
    return new PersonModule_ProvideButton_cancelFactory(module, viewProvider);
  }

  public static Button provideButton_cancel(PersonModule instance, View view) {
    // A missing btn_cancel id gives null, which throws NullPointerException here.
    return Preconditions.checkNotNull(instance.provideButton_cancel(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
