/*
 * Wires the main menu screen: from a MainMenuModule and an AppComponent it builds a model, view,
 * presenter and RxPermissions. It sets the presenter and the RxPermissions on a MainMenuActivity.
 * The constructor links factory providers once, and objects are only created when inject calls
 * get(). Module-backed providers are wrapped in DoubleCheck, so repeated inject calls on one
 * component receive the same presenter and RxPermissions. AppComponent values are looked up again
 * on each request. Both builder inputs are required.
 */
package com.ralmedor.coal.di.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.ralmedor.coal.di.module.MainMenuModule;
import com.ralmedor.coal.di.module.MainMenuModule_ProvideMainMenuModelFactory;
import com.ralmedor.coal.di.module.MainMenuModule_ProvideMainMenuViewFactory;
import com.ralmedor.coal.di.module.MainMenuModule_ProvideRxPermissionsFactory;
import com.ralmedor.coal.mvp.contract.MainMenuContract;
import com.ralmedor.coal.mvp.model.MainMenuModel;
import com.ralmedor.coal.mvp.model.MainMenuModel_Factory;
import com.ralmedor.coal.mvp.presenter.MainMenuPresenter;
import com.ralmedor.coal.mvp.presenter.MainMenuPresenter_Factory;
import com.ralmedor.coal.mvp.ui.activity.MainMenuActivity;
import com.ralmedor.coal.mvp.ui.activity.MainMenuActivity_MembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Written by hand in the form Dagger generates for MainMenuComponent: every binding is
 * activity-scoped, so one model, view, presenter and RxPermissions serve the whole activity.
 */
public final class DaggerMainMenuComponent implements MainMenuComponent {
  /**
   * Not cached here; each get() calls the AppComponent, but the model below is cached, so this is
   * read once per component.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<MainMenuModel> mainMenuModelProvider;

  /**
   * Exposes the cached MainMenuModel as MainMenuContract.Model through the module, which is the
   * type the presenter asks for.
   */
  private Provider<MainMenuContract.Model> provideMainMenuModelProvider;

  private Provider<MainMenuContract.View> provideMainMenuViewProvider;

  /**
   * The application, error handler and app manager providers forward to the AppComponent on every
   * get() without caching.
   */
  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<MainMenuPresenter> mainMenuPresenterProvider;

  private Provider<RxPermissions> provideRxPermissionsProvider;

  private DaggerMainMenuComponent(MainMenuModule mainMenuModuleParam,
      AppComponent appComponentParam) {
    initialize(mainMenuModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Factories capture the provider fields at create time, so each provider is assigned before the
   * first line that passes it on. The model chain comes first, then the view, then the
   * AppComponent adapters, and last the presenter that needs all five. Out of order, a factory
   * would hold null and fail on its first get().
   */
  private void initialize(final MainMenuModule mainMenuModuleParam,
      final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.mainMenuModelProvider = DoubleCheck.provider(MainMenuModel_Factory.create(repositoryManagerProvider));
    this.provideMainMenuModelProvider = DoubleCheck.provider(MainMenuModule_ProvideMainMenuModelFactory.create(mainMenuModuleParam, mainMenuModelProvider));
    this.provideMainMenuViewProvider = DoubleCheck.provider(MainMenuModule_ProvideMainMenuViewFactory.create(mainMenuModuleParam));
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(appComponentParam);
    // The first get() on this provider builds the model, the view and the presenter. DoubleCheck
    // then returns that same presenter for every later inject on this component.
    this.mainMenuPresenterProvider = DoubleCheck.provider(MainMenuPresenter_Factory.create(provideMainMenuModelProvider, provideMainMenuViewProvider, applicationProvider, rxErrorHandlerProvider, appManagerProvider));
    this.provideRxPermissionsProvider = DoubleCheck.provider(MainMenuModule_ProvideRxPermissionsFactory.create(mainMenuModuleParam));
  }

  @Override
  public void inject(MainMenuActivity activity) {
    injectMainMenuActivity(activity);
  }

  /**
   * The RxPermissions factory takes only the module, so it yields the same cached value whether
   * fetched before or after the presenter.
   */
  private MainMenuActivity injectMainMenuActivity(MainMenuActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainMenuPresenterProvider.get());
    MainMenuActivity_MembersInjector.injectMRxPermissions(instance, provideRxPermissionsProvider.get());
    return instance;
  }

  /**
   * Both setters throw NullPointerException on null. build() throws IllegalStateException if
   * either was never set. Every build() call creates a separate component with fresh caches.
   */
  public static final class Builder {
    private MainMenuModule mainMenuModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder mainMenuModule(MainMenuModule mainMenuModule) {
      this.mainMenuModule = Preconditions.checkNotNull(mainMenuModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MainMenuComponent build() {
      Preconditions.checkBuilderRequirement(mainMenuModule, MainMenuModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMainMenuComponent(mainMenuModule, appComponent);
    }
  }

  /**
   * Wraps one AppComponent accessor as a Provider, calling it on each get(). A null result throws
   * NullPointerException with the shown message. The next three classes follow the same pattern
   * for their accessors.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_application implements Provider<Application> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
