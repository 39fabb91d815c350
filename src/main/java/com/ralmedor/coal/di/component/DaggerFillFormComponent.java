/*
 * Serves two fragment types, FillFormFragment and FormStrawBurningFragment, from one
 * FillFormModule and the AppComponent. initialize builds every provider once, and each private
 * helper sets the same eight fields on its fragment: the presenter through the base fragment's
 * injector, then RxPermissions, the four dialog widgets, the dialog's view and the dialog.
 * Framework objects come through forwarding adapters that ask the AppComponent on each get and
 * reject null. Since every cached provider yields one instance per component, injecting both
 * fragments from one component gives them the same presenter, view and dialog.
 */
package com.ralmedor.coal.di.component;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.ralmedor.coal.di.module.FillFormModule;
import com.ralmedor.coal.di.module.FillFormModule_ProvideButton_cancelFactory;
import com.ralmedor.coal.di.module.FillFormModule_ProvideButton_okFactory;
import com.ralmedor.coal.di.module.FillFormModule_ProvideFillFormModelFactory;
import com.ralmedor.coal.di.module.FillFormModule_ProvideFillFormViewFactory;
import com.ralmedor.coal.di.module.FillFormModule_ProvideRxPermissionsFactory;
import com.ralmedor.coal.di.module.FillFormModule_ProvideTvMessageFactory;
import com.ralmedor.coal.di.module.FillFormModule_ProvideTvTitleFactory;
import com.ralmedor.coal.di.module.FillFormModule_ProvideViewFactory;
import com.ralmedor.coal.di.module.FillFormModule_Provide_mDialogFactory;
import com.ralmedor.coal.mvp.contract.FillFormContract;
import com.ralmedor.coal.mvp.model.FillFormModel;
import com.ralmedor.coal.mvp.model.FillFormModel_Factory;
import com.ralmedor.coal.mvp.presenter.FillFormPresenter;
import com.ralmedor.coal.mvp.presenter.FillFormPresenter_Factory;
import com.ralmedor.coal.mvp.ui.fragment.FillFormFragment;
import com.ralmedor.coal.mvp.ui.fragment.FillFormFragment_MembersInjector;
import com.ralmedor.coal.mvp.ui.fragment.FormStrawBurningFragment;
import com.ralmedor.coal.mvp.ui.fragment.FormStrawBurningFragment_MembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Written by hand in the form Dagger generates for FillFormComponent. Every module binding is
 * scoped, so the dialog and its title, message and buttons come from one inflated view.
 */
public final class DaggerFillFormComponent implements FillFormComponent {
  /**
   * Every provider field is assigned only in initialize and never replaced.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<FillFormModel> fillFormModelProvider;

  private Provider<FillFormContract.Model> provideFillFormModelProvider;

  private Provider<FillFormContract.View> provideFillFormViewProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<FillFormPresenter> fillFormPresenterProvider;

  private Provider<RxPermissions> provideRxPermissionsProvider;

  /**
   * Shared root of the dialog widgets; the DoubleCheck wrapper makes each get return the same
   * view.
   */
  private Provider<View> provideViewProvider;

  private Provider<Button> provideButton_okProvider;

  private Provider<Button> provideButton_cancelProvider;

  private Provider<TextView> provideTvMessageProvider;

  private Provider<TextView> provideTvTitleProvider;

  private Provider<Dialog> provide_mDialogProvider;

  /**
   * Private, so instances come only from Builder.build after both inputs have been checked.
   */
  private DaggerFillFormComponent(FillFormModule fillFormModuleParam,
      AppComponent appComponentParam) {

    initialize(fillFormModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final FillFormModule fillFormModuleParam,
      final AppComponent appComponentParam) {
    // Providers are created in dependency order; each factory receives the providers it needs as
    // arguments, so one used before its assignment would be passed as null.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    // FillFormModel is cached per component and feeds the module's model provider.
    this.fillFormModelProvider = DoubleCheck.provider(FillFormModel_Factory.create(repositoryManagerProvider));
    this.provideFillFormModelProvider = DoubleCheck.provider(FillFormModule_ProvideFillFormModelFactory.create(fillFormModuleParam, fillFormModelProvider));
    this.provideFillFormViewProvider = DoubleCheck.provider(FillFormModule_ProvideFillFormViewFactory.create(fillFormModuleParam));
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(appComponentParam);
    // Arguments follow FillFormPresenter_Factory.create: model, view, application, error handler,
    // app manager; here the application comes before the error handler.
    this.fillFormPresenterProvider = DoubleCheck.provider(FillFormPresenter_Factory.create(provideFillFormModelProvider, provideFillFormViewProvider, applicationProvider, rxErrorHandlerProvider, appManagerProvider));
    this.provideRxPermissionsProvider = DoubleCheck.provider(FillFormModule_ProvideRxPermissionsFactory.create(fillFormModuleParam));
    // Created before the five providers below, which all take it as an argument.
    this.provideViewProvider = DoubleCheck.provider(FillFormModule_ProvideViewFactory.create(fillFormModuleParam));
    // Each widget provider receives the cached view, not a fresh one.
    this.provideButton_okProvider = DoubleCheck.provider(FillFormModule_ProvideButton_okFactory.create(fillFormModuleParam, provideViewProvider));
    this.provideButton_cancelProvider = DoubleCheck.provider(FillFormModule_ProvideButton_cancelFactory.create(fillFormModuleParam, provideViewProvider));
    this.provideTvMessageProvider = DoubleCheck.provider(FillFormModule_ProvideTvMessageFactory.create(fillFormModuleParam, provideViewProvider));
    this.provideTvTitleProvider = DoubleCheck.provider(FillFormModule_ProvideTvTitleFactory.create(fillFormModuleParam, provideViewProvider));
    // The dialog provider receives the same cached view as the widgets.
    this.provide_mDialogProvider = DoubleCheck.provider(FillFormModule_Provide_mDialogFactory.create(fillFormModuleParam, provideViewProvider));
  }

  @Override
  public void inject(FillFormFragment fillFormFragment) {
    // The helper returns the instance, which is not needed here.
    injectFillFormFragment(fillFormFragment);
  }

  @Override
  public void injectFormStrawBurningFragment(FormStrawBurningFragment formStrawBurningFragment) {
    // The helper carries a 2 because the public method already has this name and parameter type.
    injectFormStrawBurningFragment2(formStrawBurningFragment);
  }

  private FillFormFragment injectFillFormFragment(FillFormFragment instance) {
    // The presenter goes through the base fragment's injector; the other seven fields go through
    // the fragment's own injector.
    BaseFragment_MembersInjector.injectMPresenter(instance, fillFormPresenterProvider.get());
    FillFormFragment_MembersInjector.injectRxPermission(instance, provideRxPermissionsProvider.get());
    FillFormFragment_MembersInjector.injectBtnOK(instance, provideButton_okProvider.get());
    FillFormFragment_MembersInjector.injectBtnCancel(instance, provideButton_cancelProvider.get());
    FillFormFragment_MembersInjector.injectTv_show_message(instance, provideTvMessageProvider.get());
    FillFormFragment_MembersInjector.injectTv_dialog_title(instance, provideTvTitleProvider.get());
    // The raw view is set in addition to the widgets taken from it.
    FillFormFragment_MembersInjector.injectViewDialog(instance, provideViewProvider.get());
    FillFormFragment_MembersInjector.injectMDialog(instance, provide_mDialogProvider.get());
    return instance;
  }

  private FormStrawBurningFragment injectFormStrawBurningFragment2(
      FormStrawBurningFragment instance) {
    // Same sequence as the first helper; a field added to both fragments needs a line in each
    // helper and a provider in initialize.
    BaseFragment_MembersInjector.injectMPresenter(instance, fillFormPresenterProvider.get());
    FormStrawBurningFragment_MembersInjector.injectRxPermission(instance, provideRxPermissionsProvider.get());
    FormStrawBurningFragment_MembersInjector.injectBtnOK(instance, provideButton_okProvider.get());
    FormStrawBurningFragment_MembersInjector.injectBtnCancel(instance, provideButton_cancelProvider.get());
    FormStrawBurningFragment_MembersInjector.injectTv_show_message(instance, provideTvMessageProvider.get());
    FormStrawBurningFragment_MembersInjector.injectTv_dialog_title(instance, provideTvTitleProvider.get());
    FormStrawBurningFragment_MembersInjector.injectViewDialog(instance, provideViewProvider.get());
    FormStrawBurningFragment_MembersInjector.injectMDialog(instance, provide_mDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private FillFormModule fillFormModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder fillFormModule(FillFormModule fillFormModule) {
      // A null module fails here with NullPointerException instead of at build.
      this.fillFormModule = Preconditions.checkNotNull(fillFormModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public FillFormComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class when its setter was
      // never called.
      Preconditions.checkBuilderRequirement(fillFormModule, FillFormModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFillFormComponent(fillFormModule, appComponent);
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
