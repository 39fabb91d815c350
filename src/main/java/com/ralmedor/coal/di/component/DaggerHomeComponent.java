/*
 * Builds the home screen's object graph from a HomeModule and an AppComponent, then sets a
 * presenter, a list adapter and an RxPermissions on a HomeFragment. The constructor runs
 * initialize once to link factory providers in dependency order. No value is made until inject
 * asks for one. Providers built from the module or from HomeModel are wrapped in DoubleCheck, so
 * one component hands out one instance of each. The four AppComponent values are fetched again
 * through small adapter providers on every request. Callers must set both the module and the
 * AppComponent on the Builder before build.
 */
package com.ralmedor.coal.di.component;

import android.app.Application;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.ralmedor.coal.di.module.HomeModule;
import com.ralmedor.coal.di.module.HomeModule_ProvideDataListFactory;
import com.ralmedor.coal.di.module.HomeModule_ProvideItemAdapterFactory;
import com.ralmedor.coal.di.module.HomeModule_ProvideHomeModelFactory;
import com.ralmedor.coal.di.module.HomeModule_ProvideHomeViewFactory;
import com.ralmedor.coal.di.module.HomeModule_ProvidePageSizeFactory;
import com.ralmedor.coal.di.module.HomeModule_ProvideRxPermissionsFactory;
import com.ralmedor.coal.mvp.contract.HomeContract;
import com.ralmedor.coal.mvp.model.HomeModel;
import com.ralmedor.coal.mvp.model.HomeModel_Factory;
import com.ralmedor.coal.mvp.model.entity.NoBurnFormListVO;
import com.ralmedor.coal.mvp.presenter.HomePresenter;
import com.ralmedor.coal.mvp.presenter.HomePresenter_Factory;
import com.ralmedor.coal.mvp.ui.adapter.FormListAdapter;
import com.ralmedor.coal.mvp.ui.fragment.HomeFragment;
import com.ralmedor.coal.mvp.ui.fragment.HomeFragment_MembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Written by hand in the form Dagger generates for HomeComponent: every binding is
 * fragment-scoped, so the presenter fills the very list and adapter the fragment shows.
 */
public final class DaggerHomeComponent implements HomeComponent {
  /**
   * Holds no value of its own: each get() forwards to the AppComponent. HomeModel is cached, so
   * its factory reads this only once per component.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<HomeModel> homeModelProvider;

  /**
   * Passes the cached HomeModel through the module to expose it as HomeContract.Model; the
   * presenter takes this contract type, not HomeModel itself.
   */
  private Provider<HomeContract.Model> provideHomeModelProvider;

  private Provider<HomeContract.View> provideHomeViewProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * A single cached list goes to both the adapter factory and the presenter factory, so both hold
   * the same list object for the life of this component.
   */
  private Provider<List<NoBurnFormListVO.DataBean>> provideDataListProvider;

  private Provider<FormListAdapter> provideItemAdapterProvider;

  private Provider<Integer> providePageSizeProvider;

  private Provider<HomePresenter> homePresenterProvider;

  private Provider<RxPermissions> provideRxPermissionsProvider;

  private DaggerHomeComponent(HomeModule homeModuleParam, AppComponent appComponentParam) {
    initialize(homeModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call captures the provider fields passed to it at that moment, so a provider must
   * be assigned before any line that hands it on. Placed after its user, the field would still be
   * null when captured, and the first get() would fail. DoubleCheck.provider builds on the first
   * get(), returns that same value afterwards, and locks so concurrent first calls still yield one
   * instance.
   */
  private void initialize(final HomeModule homeModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.homeModelProvider = DoubleCheck.provider(HomeModel_Factory.create(repositoryManagerProvider));
    this.provideHomeModelProvider = DoubleCheck.provider(HomeModule_ProvideHomeModelFactory.create(homeModuleParam, homeModelProvider));
    this.provideHomeViewProvider = DoubleCheck.provider(HomeModule_ProvideHomeViewFactory.create(homeModuleParam));
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(appComponentParam);
    this.provideDataListProvider = DoubleCheck.provider(HomeModule_ProvideDataListFactory.create(homeModuleParam));
    this.provideItemAdapterProvider = DoubleCheck.provider(HomeModule_ProvideItemAdapterFactory.create(homeModuleParam, provideDataListProvider));
    this.providePageSizeProvider = DoubleCheck.provider(HomeModule_ProvidePageSizeFactory.create(homeModuleParam));
    // Besides the model, view and AppComponent values, the presenter takes the adapter, the data
    // list and the page size. Its first get() builds that whole chain.
    this.homePresenterProvider = DoubleCheck.provider(HomePresenter_Factory.create(provideHomeModelProvider, provideHomeViewProvider, applicationProvider, rxErrorHandlerProvider, appManagerProvider, provideItemAdapterProvider, provideDataListProvider, providePageSizeProvider));
    this.provideRxPermissionsProvider = DoubleCheck.provider(HomeModule_ProvideRxPermissionsFactory.create(homeModuleParam));
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  private HomeFragment injectHomeFragment(HomeFragment instance) {
    // Getting the presenter first builds and caches the adapter and the list. The adapter fetched
    // next is therefore the one the presenter already holds.
    BaseFragment_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    HomeFragment_MembersInjector.injectFormListAdapter(instance, provideItemAdapterProvider.get());
    HomeFragment_MembersInjector.injectRxPermission(instance, provideRxPermissionsProvider.get());
    return instance;
  }

  /**
   * Setters reject null at once with NullPointerException. build() throws IllegalStateException
   * naming the type whose setter was never called. Each build() makes a new component with its own
   * caches.
   */
  public static final class Builder {
    private HomeModule homeModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder homeModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public HomeComponent build() {
      Preconditions.checkBuilderRequirement(homeModule, HomeModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerHomeComponent(homeModule, appComponent);
    }
  }

  /**
   * Adapts AppComponent.repositoryManager() to a Provider. A null return throws
   * NullPointerException with the shown message. The three classes below do the same for
   * application(), rxErrorHandler() and appManager().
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
