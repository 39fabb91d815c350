/*
 * Builds the map screen's presenter and permissions helper from a MapModule and an AppComponent,
 * and injects them into a MapFragment. It also hands the fragment an error handler read straight
 * from the AppComponent. initialize links factories once, and inject triggers creation. Module and
 * model bindings are DoubleCheck-cached per component; AppComponent values are fetched on each
 * request. The Builder requires both the module and the AppComponent.
 */
package com.ralmedor.coal.di.component;

import android.app.Application;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.ralmedor.coal.di.module.MapModule;
import com.ralmedor.coal.di.module.MapModule_ProvideMapModelFactory;
import com.ralmedor.coal.di.module.MapModule_ProvideMapViewFactory;
import com.ralmedor.coal.di.module.MapModule_ProvideRxPermissionsFactory;
import com.ralmedor.coal.mvp.contract.MapContract;
import com.ralmedor.coal.mvp.model.MapModel;
import com.ralmedor.coal.mvp.model.MapModel_Factory;
import com.ralmedor.coal.mvp.presenter.MapPresenter;
import com.ralmedor.coal.mvp.presenter.MapPresenter_Factory;
import com.ralmedor.coal.mvp.ui.fragment.MapFragment;
import com.ralmedor.coal.mvp.ui.fragment.MapFragment_MembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMapComponent implements MapComponent {
  /**
   * Kept so that injectMapFragment can call rxErrorHandler() directly; the other AppComponent
   * reads go through the nested providers.
   */
  private final AppComponent appComponent;

  /**
   * Declared with the nested class type instead of Provider, but it behaves the same: each get()
   * forwards to the AppComponent.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private Provider<MapModel> mapModelProvider;

  private Provider<MapContract.Model> provideMapModelProvider;

  private Provider<MapContract.View> provideMapViewProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  private Provider<MapPresenter> mapPresenterProvider;

  private Provider<RxPermissions> provideRxPermissionsProvider;

  private DaggerMapComponent(MapModule mapModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(mapModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before the factory that captures it. mapModelProvider needs the
   * repository adapter, the contract model needs mapModelProvider, and the presenter needs all
   * five providers before it. A factory given a still-null field would fail on its first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final MapModule mapModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.mapModelProvider = DoubleCheck.provider(MapModel_Factory.create(repositoryManagerProvider));
    this.provideMapModelProvider = DoubleCheck.provider(MapModule_ProvideMapModelFactory.create(mapModuleParam, mapModelProvider));
    this.provideMapViewProvider = DoubleCheck.provider(MapModule_ProvideMapViewFactory.create(mapModuleParam));
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(appComponentParam);
    // Cached with DoubleCheck, so every inject on this component gets the presenter created by the
    // first call.
    this.mapPresenterProvider = DoubleCheck.provider(MapPresenter_Factory.create(provideMapModelProvider, provideMapViewProvider, applicationProvider, rxErrorHandlerProvider, appManagerProvider));
    this.provideRxPermissionsProvider = DoubleCheck.provider(MapModule_ProvideRxPermissionsFactory.create(mapModuleParam));
  }

  @Override
  public void inject(MapFragment fragment) {
    injectMapFragment(fragment);
  }

  private MapFragment injectMapFragment(MapFragment instance) {
    // The presenter is fetched first; the RxPermissions factory takes only the module, so the
    // order does not change which instances the fragment gets.
    BaseFragment_MembersInjector.injectMPresenter(instance, mapPresenterProvider.get());
    MapFragment_MembersInjector.injectRxPermission(instance, provideRxPermissionsProvider.get());
    // Reads the error handler from the AppComponent on every inject instead of through
    // rxErrorHandlerProvider. Whether it matches the presenter's handler depends on what the
    // AppComponent returns. Null throws NullPointerException with the shown message.
    MapFragment_MembersInjector.injectRxErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private MapModule mapModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder mapModule(MapModule mapModule) {
      this.mapModule = Preconditions.checkNotNull(mapModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if mapModule or appComponent was never set; the setters
     * themselves reject null with NullPointerException.
     */
    public MapComponent build() {
      Preconditions.checkBuilderRequirement(mapModule, MapModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMapComponent(mapModule, appComponent);
    }
  }

  /**
   * Forwards get() to AppComponent.repositoryManager() and rejects a null result. The following
   * three nested providers do the same for application(), rxErrorHandler() and appManager().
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
