/*
 * Supplies MainMenuContract.View by returning the View that MainMenuModule received at
 * construction.
 */
package com.ralmedor.coal.di.module;

import com.ralmedor.coal.mvp.contract.MainMenuContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainMenuModule_ProvideMainMenuViewFactory implements Factory<MainMenuContract.View> {
  private final MainMenuModule module;

  public MainMenuModule_ProvideMainMenuViewFactory(MainMenuModule module) {
    this.module = module;
  }

  @Override
  public MainMenuContract.View get() {
    return provideMainMenuView(module);
  }

  public static MainMenuModule_ProvideMainMenuViewFactory create(MainMenuModule module) {
    return new MainMenuModule_ProvideMainMenuViewFactory(module);
  }

  public static MainMenuContract.View provideMainMenuView(MainMenuModule instance) {
    // If the module was built with a null View, this throws NullPointerException with the given
    // message rather than passing null on.
    return Preconditions.checkNotNull(instance.provideMainMenuView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
