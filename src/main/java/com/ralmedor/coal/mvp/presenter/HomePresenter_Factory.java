/*
 * Supplies HomePresenter instances. get() builds one from a model provider and a view provider,
 * then sets six fields through HomePresenter_MembersInjector's static setters: application, error
 * handler, app manager, list adapter, row list and page size. Every get() call queries each
 * provider anew. Whether the adapter or the list is shared between presenters therefore depends
 * only on the providers handed in. create() just wraps the eight providers, and newInstance() runs
 * the constructor alone.
 */
package com.ralmedor.coal.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.ralmedor.coal.mvp.contract.HomeContract;
import com.ralmedor.coal.mvp.model.entity.NoBurnFormListVO;
import com.ralmedor.coal.mvp.ui.adapter.FormListAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<HomeContract.Model> modelProvider;

  private final Provider<HomeContract.View> rootViewProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<FormListAdapter> adapterProvider;

  private final Provider<List<NoBurnFormListVO.DataBean>> mListProvider;

  /**
   * The value is boxed here, but HomePresenter.pageSize is an int. If this provider returned null,
   * unboxing it in get() would throw NullPointerException.
   */
  private final Provider<Integer> pageSizeProvider;

  public HomePresenter_Factory(
      Provider<HomeContract.Model> modelProvider,
      Provider<HomeContract.View> rootViewProvider,
      Provider<Application> mApplicationProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<FormListAdapter> adapterProvider,
      Provider<List<NoBurnFormListVO.DataBean>> mListProvider,
      Provider<Integer> pageSizeProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.adapterProvider = adapterProvider;
    this.mListProvider = mListProvider;
    this.pageSizeProvider = pageSizeProvider;
  }

  @Override
  public HomePresenter get() {
    // The constructor receives only the model and the view. The six fields are set afterwards, so
    // the constructor must not rely on them; until get() returns they are still null or 0.
    HomePresenter instance = new HomePresenter(modelProvider.get(), rootViewProvider.get());
    HomePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HomePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HomePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // The adapter and the row list come from separate providers. The presenter appends to the list
    // and then notifies this adapter.
    HomePresenter_MembersInjector.injectAdapter(instance, adapterProvider.get());
    HomePresenter_MembersInjector.injectMList(instance, mListProvider.get());
    HomePresenter_MembersInjector.injectPageSize(instance, pageSizeProvider.get());
    return instance;
  }

  public static HomePresenter_Factory create(
      Provider<HomeContract.Model> modelProvider,
      Provider<HomeContract.View> rootViewProvider,
      Provider<Application> mApplicationProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<FormListAdapter> adapterProvider,
      Provider<List<NoBurnFormListVO.DataBean>> mListProvider,
      Provider<Integer> pageSizeProvider) {
    return new HomePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mApplicationProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        adapterProvider,
        mListProvider,
        pageSizeProvider);
  }

  /**
   * All six injected fields are left unset: pageSize stays 0 and the references stay null until
   * the caller assigns them.
   */
  public static HomePresenter newInstance(HomeContract.Model model, HomeContract.View rootView) {
    return new HomePresenter(model, rootView);
  }
}
