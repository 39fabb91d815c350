/*
 * Supplies the @Named("tv_show_message") TextView by finding tv_show_message, through
 * PersonModule.provideTvMessage, inside the dialog view from viewProvider.
 */
package com.ralmedor.coal.di.module;

import android.view.View;
import android.widget.TextView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonModule_ProvideTvMessageFactory implements Factory<TextView> {
  private final PersonModule module;

  private final Provider<View> viewProvider;

  public PersonModule_ProvideTvMessageFactory(PersonModule module, Provider<View> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public TextView get() {
    // The view is fetched first, so the lookup runs against whichever view that provider returns.
    return provideTvMessage(module, viewProvider.get());
  }

  public static PersonModule_ProvideTvMessageFactory create(PersonModule module,
      Provider<View> viewProvider) {
    return new PersonModule_ProvideTvMessageFactory(module, viewProvider);
  }

  public static TextView provideTvMessage(PersonModule instance, View view) {
    // If the layout lacks tv_show_message, the lookup gives null and this throws
    // NullPointerException with the message.
    return Preconditions.checkNotNull(instance.provideTvMessage(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
