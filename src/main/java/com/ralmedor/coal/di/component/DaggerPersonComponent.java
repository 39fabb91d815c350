/*
 * Builds the person screen's presenter and a dialog's widgets from a PersonModule and an
 * AppComponent, and sets them on a PersonFragment. The presenter chain follows the model, view,
 * presenter pattern. A separate chain starts from one cached View, from which the module derives
 * two buttons, two text views and a Dialog. Module-backed providers use DoubleCheck, so all
 * widgets and the dialog come from the same View instance for the component's lifetime.
 * AppComponent values are read on each request, and the Builder requires both inputs.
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
import com.ralmedor.coal.di.module.PersonModule;
import com.ralmedor.coal.di.module.PersonModule_ProvideButton_cancelFactory;
import com.ralmedor.coal.di.module.PersonModule_ProvideButton_okFactory;
import com.ralmedor.coal.di.module.PersonModule_ProvidePersonModelFactory;
import com.ralmedor.coal.di.module.PersonModule_ProvidePersonViewFactory;
import com.ralmedor.coal.di.module.PersonModule_ProvideTvMessageFactory;
import com.ralmedor.coal.di.module.PersonModule_ProvideTvTitleFactory;
import com.ralmedor.coal.di.module.PersonModule_ProvideViewFactory;
import com.ralmedor.coal.di.module.PersonModule_Provide_mDialogFactory;
import com.ralmedor.coal.mvp.contract.PersonContract;
import com.ralmedor.coal.mvp.model.PersonModel;
import com.ralmedor.coal.mvp.model.PersonModel_Factory;
import com.ralmedor.coal.mvp.presenter.PersonPresenter;
import com.ralmedor.coal.mvp.presenter.PersonPresenter_Factory;
import com.ralmedor.coal.mvp.ui.fragment.PersonFragment;
import com.ralmedor.coal.mvp.ui.fragment.PersonFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerPersonComponent implements PersonComponent {
  /**
   * Forwards to the AppComponent on each get(); the model built from it is cached, so the
   * repository manager is read once per component.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<PersonModel> personModelProvider;

  private Provider<PersonContract.Model> providePersonModelProvider;

  private Provider<PersonContract.View> providePersonViewProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<PersonPresenter> personPresenterProvider;

  /**
   * Root of the dialog widgets: each of the five providers below takes this provider, and
   * DoubleCheck ensures they all see one View.
   */
  private Provider<View> provideViewProvider;

  /**
   * Two providers share the Button type and two share TextView, so the field names, not the types,
   * decide which widget goes where.
   */
  private Provider<Button> provideButton_okProvider;

  private Provider<Button> provideButton_cancelProvider;

  private Provider<TextView> provideTvMessageProvider;

  private Provider<TextView> provideTvTitleProvider;

  private Provider<Dialog> provide_mDialogProvider;

  private DaggerPersonComponent(PersonModule personModuleParam, AppComponent appComponentParam) {
    initialize(personModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter chain is built first, each provider assigned before the factory that captures
   * it. The View provider then comes before its five users, since each factory keeps the field
   * value it is given. A factory given a still-null field would fail on its first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final PersonModule personModuleParam,
      final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.personModelProvider = DoubleCheck.provider(PersonModel_Factory.create(repositoryManagerProvider));
    this.providePersonModelProvider = DoubleCheck.provider(PersonModule_ProvidePersonModelFactory.create(personModuleParam, personModelProvider));
    this.providePersonViewProvider = DoubleCheck.provider(PersonModule_ProvidePersonViewFactory.create(personModuleParam));
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(appComponentParam);
    // Only the model, view and three AppComponent providers feed the presenter; it does not touch
    // the dialog chain.
    this.personPresenterProvider = DoubleCheck.provider(PersonPresenter_Factory.create(providePersonModelProvider, providePersonViewProvider, applicationProvider, rxErrorHandlerProvider, appManagerProvider));
    this.provideViewProvider = DoubleCheck.provider(PersonModule_ProvideViewFactory.create(personModuleParam));
    this.provideButton_okProvider = DoubleCheck.provider(PersonModule_ProvideButton_okFactory.create(personModuleParam, provideViewProvider));
    this.provideButton_cancelProvider = DoubleCheck.provider(PersonModule_ProvideButton_cancelFactory.create(personModuleParam, provideViewProvider));
    this.provideTvMessageProvider = DoubleCheck.provider(PersonModule_ProvideTvMessageFactory.create(personModuleParam, provideViewProvider));
    this.provideTvTitleProvider = DoubleCheck.provider(PersonModule_ProvideTvTitleFactory.create(personModuleParam, provideViewProvider));
    // The Dialog is made from the same cached View as the buttons and text views, so those widgets
    // belong to the view the dialog uses.
    this.provide_mDialogProvider = DoubleCheck.provider(PersonModule_Provide_mDialogFactory.create(personModuleParam, provideViewProvider));
  }

  @Override
  public void inject(PersonFragment personFragment) {
    injectPersonFragment(personFragment);
  }

  /**
   * The first widget get() creates and caches the View. Later gets, including injectViewDialog,
   * reuse it, so the fragment's view and dialog match the injected widgets. On a second inject
   * into another fragment, the same cached View and Dialog are handed out again.
   */
  private PersonFragment injectPersonFragment(PersonFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, personPresenterProvider.get());
    PersonFragment_MembersInjector.injectBtnOK(instance, provideButton_okProvider.get());
    PersonFragment_MembersInjector.injectBtnCancel(instance, provideButton_cancelProvider.get());
    PersonFragment_MembersInjector.injectTv_show_message(instance, provideTvMessageProvider.get());
    PersonFragment_MembersInjector.injectTv_dialog_title(instance, provideTvTitleProvider.get());
    PersonFragment_MembersInjector.injectViewDialog(instance, provideViewProvider.get());
    PersonFragment_MembersInjector.injectMDialog(instance, provide_mDialogProvider.get());
    return instance;
  }

  /**
   * Setters throw NullPointerException on null input. build() throws IllegalStateException naming
   * whichever of the two was never set. Each build() yields an independent component and cache
   * set.
   */
  public static final class Builder {
    private PersonModule personModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder personModule(PersonModule personModule) {
      this.personModule = Preconditions.checkNotNull(personModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public PersonComponent build() {
      Preconditions.checkBuilderRequirement(personModule, PersonModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPersonComponent(personModule, appComponent);
    }
  }

  /**
   * Adapts AppComponent.repositoryManager() to a Provider, rejecting a null result with
   * NullPointerException. The other three nested classes repeat this for their own AppComponent
   * methods.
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
