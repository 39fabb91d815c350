/*
 * Drives the home screen's list of forms and its area picker. getFormList() pages through the
 * model's form list and appends each page to the injected mList, then refreshes the adapter;
 * start, total and totalPage track which page to ask for next. getMyAdList() fetches the area
 * tree, parses it into picker levels and passes them to the view. Both requests run on the io
 * scheduler and are retried once. They deliver results on the main thread and end with the view's
 * lifecycle. onDestroy() drops the injected references.
 */
package com.ralmedor.coal.mvp.presenter;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.ralmedor.coal.mvp.contract.HomeContract;
import com.ralmedor.coal.mvp.model.entity.AdministrativeJsonBeanVO;
import com.ralmedor.coal.mvp.model.entity.NoBurnFormListVO;
import com.ralmedor.coal.mvp.ui.adapter.FormListAdapter;
import com.ralmedor.coal.utils.AdministrativeJsonAnalysisUitls;
import com.ralmedor.commonsdk.core.DialogErrorHandleSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    AppManager mAppManager;

    /**
     * After each page's rows are appended to mList, getFormList() calls notifyDataSetChanged() on
     * this adapter.
     */
    @Inject
    FormListAdapter adapter;
    @Inject
    List<NoBurnFormListVO.DataBean> mList;

    /**
     * The 1-based number of the next page to request. A refresh resets it to 1, and it goes up by
     * one after each response that carries data.
     */
    private int start = 1;

    /**
     * The number of rows per page, used to derive totalPage. It must not be 0, because the integer
     * division in getFormList() would then throw ArithmeticException.
     */
    @Inject
    int pageSize;
    private int total = 0;
    /**
     * The page count from the latest response with data. It stays 0 until such a response arrives.
     */
    private int totalPage;

    @Inject
    public HomePresenter(HomeContract.Model model, HomeContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads the area tree and hands the picker its three levels, the area of adCode preselected.
     */
    public void getMyAdList(String adCode) {
        mModel.getMyAdList(adCode)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 10))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new DialogErrorHandleSubscriber<AdministrativeJsonBeanVO>(mErrorHandler) {
                    @Override
                    public void onNext(AdministrativeJsonBeanVO vo) {
                        super.onNext(vo);
                        if (vo != null && vo.isSuccess() && vo.getData() != null) {
                            // As in the forms, the first wheel is the children of the root.
                            String json = new Gson().toJson(vo.getData().getChildren());
                            mRootView.initPickerView(AdministrativeJsonAnalysisUitls.analysisJson(json, adCode, "", "", ""));
                        }
                    }
                });
    }

    public void getFormList(String userId, String usersFilter, String chargeUserFilter, String beginTime, String endTime,
		                        String usersLevelFilter, String isTrue, String searchType, boolean isRefresh) {
        // A refresh only resets the page counter here. The old rows in mList are cleared later,
        // when the new page arrives.
        if (isRefresh){
            start = 1;
        }
        // Once the next page would go past totalPage, no request is sent; start stays there until
        // a refresh. Before the first response totalPage is 0, but the start == 1 check still lets
        // page 1 through.
        if (start != 1 && start > totalPage) {
            mRootView.showMessage("已经是最后一页了");
        } else {
            mModel.getFormList(userId, usersFilter, chargeUserFilter, usersLevelFilter, endTime, beginTime, isTrue, start, searchType)
			      .subscribeOn(Schedulers.io())
			      .retryWhen(new RetryWithDelay(1, 10))                                     //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
			      .observeOn(AndroidSchedulers.mainThread())
			      .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
			      .subscribe(new DialogErrorHandleSubscriber<NoBurnFormListVO>(mErrorHandler) {
				      @Override
				      public void onNext(NoBurnFormListVO vo) {
					      super.onNext(vo);
					      if (vo != null && vo.getData() != null) {
						      mRootView.showMessage(vo.getMsg());

						      // Worked example: with total 45 and pageSize 10, 45 % 10 is 5, so
						      // totalPage is 4 + 1 = 5. With total 40, totalPage is exactly 4.
						      total = vo.getRecordsTotal();
						      if (total % pageSize != 0) {
							      totalPage = total / pageSize + 1;
						      } else {
							      totalPage = total / pageSize;
						      }
						      // Only an empty first page switches the view to its empty state. An
						      // empty later page just adds no rows.
						      if (start == 1 && vo.getData().size() == 0) {
							      mRootView.setEmptyData();
						      }
						      start += 1;

                                // Because the list is cleared at response time rather than request
                                // time, the old rows stay visible until replacement rows are
                                // ready.
                                if (isRefresh){
                                    mList.clear();
                                }

						      if (vo.getData() != null) {
							      for (int i = 0; i < vo.getData().size(); i++) {
								      mList.add(vo.getData().get(i));
							      }

							      adapter.notifyDataSetChanged();
						      }
					      } else {
						      // A null response or null data shows the empty state and leaves
						      // start, totalPage and mList unchanged.
						      mRootView.setEmptyData();
					      }
				      }

				      @Override
				      public void onComplete() {
					      super.onComplete();
				      }

				      @Override
				      public void onError(Throwable e) {
					      // The base subscriber handles the error first. Then the view shows the
					      // message and its error state. start is not advanced, so the next call
					      // asks for the same page again.
					      super.onError(e);
					      mRootView.showMessage(e.getMessage());
					      mRootView.setErrorData();
				      }
			      });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy(). The presenter is not meant for use afterwards, because the
        // getFormList() callback dereferences mList and adapter.
        this.mApplication = null;
        this.mAppManager = null;
        this.mErrorHandler = null;
        this.adapter = null;
        this.mList = null;
    }

}
