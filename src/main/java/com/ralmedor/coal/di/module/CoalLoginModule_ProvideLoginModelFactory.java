/*
 * Factory that supplies LoginContract.Model by taking a LoginModel from its provider and passing
 * it through CoalLoginModule.provideLoginModel. Instances come from create() or the constructor.
 * The static provideLoginModel can also be called directly with a module and a model.
 */
package com.ralmedor.coal.di.module;

import com.ralmedor.commonbusiness.mvp.contract.LoginContract;
import com.ralmedor.commonbusiness.mvp.model.LoginModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoalLoginModule_ProvideLoginModelFactory implements Factory<LoginContract.Model> {
  private final CoalLoginModule module;

  private final Provider<LoginModel> modelProvider;

  public CoalLoginModule_ProvideLoginModelFactory(
      CoalLoginModule module, Provider<LoginModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LoginContract.Model get() {
    // Each get() asks the model provider again, so any reuse of the model depends on how that
    // provider is scoped.
    return provideLoginModel(module, modelProvider.get());
  }

  public static CoalLoginModule_ProvideLoginModelFactory create(
      CoalLoginModule module, Provider<LoginModel> modelProvider) {
    return new CoalLoginModule_ProvideLoginModelFactory(module, modelProvider);
  }

  public static LoginContract.Model provideLoginModel(CoalLoginModule instance, LoginModel model) {
    // A null from the module method ends in an exception carrying this message instead of a null
    // being injected.
    return Preconditions.checkNotNull(
        instance.provideLoginModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
