/*
 * Factory that returns a LoginUser by calling CoalLoginModule.provideLoginUser, which makes a new
 * instance on every call, and checks the result is not null.
 */
package com.ralmedor.coal.di.module;

import com.ralmedor.commonbusiness.mvp.model.entity.LoginUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoalLoginModule_ProvideLoginUserFactory implements Factory<LoginUser> {
  private final CoalLoginModule module;

  public CoalLoginModule_ProvideLoginUserFactory(CoalLoginModule module) {
    this.module = module;
  }

  @Override
  public LoginUser get() {
    return provideLoginUser(module);
  }

  public static CoalLoginModule_ProvideLoginUserFactory create(CoalLoginModule module) {
    return new CoalLoginModule_ProvideLoginUserFactory(module);
  }

  public static LoginUser provideLoginUser(CoalLoginModule instance) {
    // Reuse of one LoginUser depends on a scoped wrapper around this factory, since the module
    // call builds a new one each time.
    return Preconditions.checkNotNull(
        instance.provideLoginUser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
