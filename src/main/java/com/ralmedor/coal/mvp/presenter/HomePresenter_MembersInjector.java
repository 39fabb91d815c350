/*
 * Sets the six injected fields of a HomePresenter that has already been constructed.
 * injectMembers() pulls each value from its provider when it runs and passes it to the matching
 * static setter. The order is the same one the HomePresenter factory uses: application, error
 * handler, app manager, adapter, row list, page size. The factory calls these same setters, so
 * both paths assign the fields the same way. The setters write package-visible fields directly,
 * which requires this class to live in the presenter's package.
 */
package com.ralmedor.coal.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.ralmedor.coal.mvp.model.entity.NoBurnFormListVO;
import com.ralmedor.coal.mvp.ui.adapter.FormListAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  private final Provider<Application> mApplicationProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<FormListAdapter> adapterProvider;

  private final Provider<List<NoBurnFormListVO.DataBean>> mListProvider;

  /**
   * An Integer provider feeds an int field. The value is unboxed when it is passed to
   * injectPageSize, so a null would throw NullPointerException there.
   */
  private final Provider<Integer> pageSizeProvider;

  public HomePresenter_MembersInjector(
      Provider<Application> mApplicationProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<FormListAdapter> adapterProvider,
      Provider<List<NoBurnFormListVO.DataBean>> mListProvider,
      Provider<Integer> pageSizeProvider) {
    this.mApplicationProvider = mApplicationProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.adapterProvider = adapterProvider;
    this.mListProvider = mListProvider;
    this.pageSizeProvider = pageSizeProvider;
  }

  public static MembersInjector<HomePresenter> create(
      Provider<Application> mApplicationProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<FormListAdapter> adapterProvider,
      Provider<List<NoBurnFormListVO.DataBean>> mListProvider,
      Provider<Integer> pageSizeProvider) {
    return new HomePresenter_MembersInjector(
        mApplicationProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        adapterProvider,
        mListProvider,
        pageSizeProvider);
  }

  /**
   * Calling this again overwrites every field with whatever the providers return at that moment.
   * That includes mList, so rows loaded into an earlier list are no longer seen by the presenter.
   */
  @Override
  public void injectMembers(HomePresenter instance) {
    injectMApplication(instance, mApplicationProvider.get());
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectMList(instance, mListProvider.get());
    injectPageSize(instance, pageSizeProvider.get());
  }

  public static void injectMApplication(HomePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMErrorHandler(HomePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(HomePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * The presenter calls notifyDataSetChanged() on this adapter after it appends rows.
   */
  public static void injectAdapter(HomePresenter instance, FormListAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * The reference is stored as given. HomePresenter both appends to and clears this same list
   * object.
   */
  public static void injectMList(HomePresenter instance, List<NoBurnFormListVO.DataBean> mList) {
    instance.mList = mList;
  }

  /**
   * The field receives the value as is. A value of 0 would make the page-count division in
   * HomePresenter.getFormList() throw.
   */
  public static void injectPageSize(HomePresenter instance, int pageSize) {
    instance.pageSize = pageSize;
  }
}
