/*
 * Supplies PersonContract.Model: get() obtains a PersonModel from modelProvider and returns it
 * through PersonModule.providePersonModel, typed as the contract interface.
 */
package com.ralmedor.coal.di.module;

import com.ralmedor.coal.mvp.contract.PersonContract;
import com.ralmedor.coal.mvp.model.PersonModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonModule_ProvidePersonModelFactory implements Factory<PersonContract.Model> {
  private final PersonModule module;

  /**
   * Read on every get(); this class holds no model between calls.
   */
  private final Provider<PersonModel> modelProvider;

  public PersonModule_ProvidePersonModelFactory(PersonModule module,
      Provider<PersonModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PersonContract.Model get() {
    return providePersonModel(module, modelProvider.get());
  }

  public static PersonModule_ProvidePersonModelFactory create(PersonModule module,
      Provider<PersonModel> modelProvider) {
    return new PersonModule_ProvidePersonModelFactory(module, modelProvider);
  }

  public static PersonContract.Model providePersonModel(PersonModule instance, PersonModel model) {
    // Throws NullPointerException with this message if the module returns null, so no null model
    // reaches the caller.
    return Preconditions.checkNotNull(instance.providePersonModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
