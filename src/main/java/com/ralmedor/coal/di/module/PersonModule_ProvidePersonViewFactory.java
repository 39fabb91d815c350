/*
 * Supplies PersonContract.View by returning the View that PersonModule stored at construction.
 */
package com.ralmedor.coal.di.module;

import com.ralmedor.coal.mvp.contract.PersonContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonModule_ProvidePersonViewFactory implements Factory<PersonContract.View> {
  private final PersonModule module;

  public PersonModule_ProvidePersonViewFactory(PersonModule module) {
    this.module = module;
  }

  @Override
  public PersonContract.View get() {
    return providePersonView(module);
  }

  public static PersonModule_ProvidePersonViewFactory create(PersonModule module) {
    return new PersonModule_ProvidePersonViewFactory(module);
  }

  public static PersonContract.View providePersonView(PersonModule instance) {
    // A module built with a null View makes this throw NullPointerException with the given message
    // rather than passing null on.
    return Preconditions.checkNotNull(instance.providePersonView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
