/*
 * Supplies the @Named("view") dialog View by calling PersonModule.provideView, which inflates the
 * quit layout and sets its title.
 */
package com.ralmedor.coal.di.module;

import android.view.View;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonModule_ProvideViewFactory implements Factory<View> {
  private final PersonModule module;

  public PersonModule_ProvideViewFactory(PersonModule module) {
    this.module = module;
  }

  @Override
  public View get() {
    return provideView(module);
  }

  public static PersonModule_ProvideViewFactory create(PersonModule module) {
    return new PersonModule_ProvideViewFactory(module);
  }

  public static View provideView(PersonModule instance) {
    // Each call inflates a fresh view, since the module method keeps no earlier one; a null result
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
