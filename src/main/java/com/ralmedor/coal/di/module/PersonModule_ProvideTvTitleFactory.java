/*
 * Supplies the @Named("tv_dialog_title") TextView by finding tv_dialog_title, via
 * PersonModule.provideTvTitle, in the view from viewProvider.
 */
package com.ralmedor.coal.di.module;

import android.view.View;
import android.widget.TextView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonModule_ProvideTvTitleFactory implements Factory<TextView> {
  private final PersonModule module;

  private final Provider<View> viewProvider;

  public PersonModule_ProvideTvTitleFactory(PersonModule module, Provider<View> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public TextView get() {
    // When viewProvider returns the view PersonModule.provideView built, this TextView already
    // holds the title text set there.
    return provideTvTitle(module, viewProvider.get());
  }

  public static PersonModule_ProvideTvTitleFactory create(PersonModule module,
      Provider<View> viewProvider) {
    return new PersonModule_ProvideTvTitleFactory(module, viewProvider);
  }

  public static TextView provideTvTitle(PersonModule instance, View view) {
    // A missing tv_dialog_title id gives null, which throws NullPointerException here.
    return Preconditions.checkNotNull(instance.provideTvTitle(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
