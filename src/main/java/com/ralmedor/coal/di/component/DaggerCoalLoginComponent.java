/*
 * Wires the login screen: Builder requires a CoalLoginModule and the app-wide AppComponent, the
 * constructor runs initialize once, and inject gives CoalLoginActivity its presenter and
 * RxPermissions. Framework objects (repository manager, error handler, application, app manager)
 * come through small adapters that ask the AppComponent on every get and reject null. Model, view,
 * login user, presenter and permissions providers are wrapped in DoubleCheck, so each yields one
 * instance per component, and the presenter is first built when inject is called.
 */
package com.ralmedor.coal.di.component;

import android.app.Application;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.ralmedor.coal.di.module.CoalLoginModule;
import com.ralmedor.coal.di.module.CoalLoginModule_ProvideLoginModelFactory;
import com.ralmedor.coal.di.module.CoalLoginModule_ProvideLoginUserFactory;
import com.ralmedor.coal.di.module.CoalLoginModule_ProvideLoginViewFactory;
import com.ralmedor.coal.di.module.CoalLoginModule_ProvideRxPermissionsFactory;
import com.ralmedor.coal.mvp.ui.activity.CoalLoginActivity;
import com.ralmedor.coal.mvp.ui.activity.CoalLoginActivity_MembersInjector;
import com.ralmedor.commonbusiness.mvp.contract.LoginContract;
import com.ralmedor.commonbusiness.mvp.model.LoginModel;
import com.ralmedor.commonbusiness.mvp.model.LoginModel_Factory;
import com.ralmedor.commonbusiness.mvp.model.entity.LoginUser;
import com.ralmedor.commonbusiness.mvp.presenter.LoginPresenter;
import com.ralmedor.commonbusiness.mvp.presenter.LoginPresenter_Factory;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerCoalLoginComponent implements CoalLoginComponent {
  /**
   * Every provider field is assigned only in initialize and never replaced.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<LoginModel> loginModelProvider;

  private Provider<LoginContract.Model> provideLoginModelProvider;

  private Provider<LoginContract.View> provideLoginViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<Application> applicationProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<LoginUser> provideLoginUserProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private Provider<RxPermissions> provideRxPermissionsProvider;

  private MembersInjector<CoalLoginActivity> coalLoginActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build after both inputs have been checked.
   */
  private DaggerCoalLoginComponent(CoalLoginModule coalLoginModuleParam,
      AppComponent appComponentParam) {
    initialize(coalLoginModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final CoalLoginModule coalLoginModuleParam,
      final AppComponent appComponentParam) {
    // Each provider is created after those passed to its factory; one used before its assignment
    // would reach the factory as null.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    // DoubleCheck keeps the first value, so LoginModel is built once per component and feeds the
    // module's model provider.
    this.loginModelProvider = DoubleCheck.provider(LoginModel_Factory.create(repositoryManagerProvider));
    this.provideLoginModelProvider = DoubleCheck.provider(CoalLoginModule_ProvideLoginModelFactory.create(coalLoginModuleParam, loginModelProvider));
    // The view provider takes no other provider, only the module.
    this.provideLoginViewProvider = DoubleCheck.provider(CoalLoginModule_ProvideLoginViewFactory.create(coalLoginModuleParam));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(appComponentParam);
    this.provideLoginUserProvider = DoubleCheck.provider(CoalLoginModule_ProvideLoginUserFactory.create(coalLoginModuleParam));
    // Arguments follow LoginPresenter_Factory.create: model, view, error handler, application, app
    // manager, login user.
    this.loginPresenterProvider = DoubleCheck.provider(LoginPresenter_Factory.create(provideLoginModelProvider, provideLoginViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider, provideLoginUserProvider));
    this.provideRxPermissionsProvider = DoubleCheck.provider(CoalLoginModule_ProvideRxPermissionsFactory.create(coalLoginModuleParam));
    // Built once and reused by every inject call, so each injected activity gets the same cached
    // presenter and RxPermissions.
    this.coalLoginActivityMembersInjector = CoalLoginActivity_MembersInjector.create(loginPresenterProvider, provideRxPermissionsProvider);
  }

  @Override
  public void inject(CoalLoginActivity activity) {
    // Injecting twice from one component hands out the same presenter both times.
    coalLoginActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CoalLoginModule coalLoginModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder coalLoginModule(CoalLoginModule coalLoginModule) {
      // A null module fails here with NullPointerException instead of at build.
      this.coalLoginModule = Preconditions.checkNotNull(coalLoginModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public CoalLoginComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class when its setter was
      // never called.
      Preconditions.checkBuilderRequirement(coalLoginModule, CoalLoginModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCoalLoginComponent(coalLoginModule, appComponent);
    }
  }

  /**
   * Forwards to AppComponent.repositoryManager on every get and caches nothing; a null result
   * throws NullPointerException with the message below.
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

  /**
   * Same forwarding adapter, for the error handler.
   */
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

  /**
   * Same forwarding adapter, for the Application.
   */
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

  /**
   * Same forwarding adapter, for the app manager.
   */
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
