/*
 * Factory that hands out the LoginContract.View stored in CoalLoginModule, checking it is not null
 * before returning it to the injection graph.
 */
package com.ralmedor.coal.di.module;

import com.ralmedor.commonbusiness.mvp.contract.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoalLoginModule_ProvideLoginViewFactory implements Factory<LoginContract.View> {
  private final CoalLoginModule module;

  public CoalLoginModule_ProvideLoginViewFactory(CoalLoginModule module) {
    this.module = module;
  }

  @Override
  public LoginContract.View get() {
    return provideLoginView(module);
  }

  public static CoalLoginModule_ProvideLoginViewFactory create(CoalLoginModule module) {
    return new CoalLoginModule_ProvideLoginViewFactory(module);
  }

  public static LoginContract.View provideLoginView(CoalLoginModule instance) {
    // Because the module only returns the view given to its constructor, a module built with null
    // fails here with this message.
    return Preconditions.checkNotNull(
        instance.provideLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
