/*
 * Loads grid map data and details about the person responsible for a grid for a fragment-scoped
 * map screen, then passes the results to its view. Each request method gets an observable from the
 * model and subscribes it on the io scheduler. A failure is retried once after a delay. The
 * results are delivered on the main thread and tied to the view's lifecycle, and errors go to a
 * DialogErrorHandleSubscriber built with the injected RxErrorHandler. The view is called only when
 * both the response and its data are non-null. onDestroy clears the injected references.
 */
package com.ralmedor.coal.mvp.presenter;

import android.app.Application;

import com.amap.api.maps.model.Marker;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.ralmedor.coal.mvp.contract.MapContract;
import com.ralmedor.coal.mvp.model.entity.GridManVO;
import com.ralmedor.coal.mvp.model.entity.MapUnitCodeVO;
import com.ralmedor.commonsdk.core.DialogErrorHandleSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class MapPresenter extends BasePresenter<MapContract.Model, MapContract.View> {
    /**
     * These three fields are set after construction by MapPresenter_MembersInjector, so they are
     * null inside the constructor and null again after onDestroy.
     */
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public MapPresenter(MapContract.Model model, MapContract.View rootView) {
        super(model, rootView);
    }

    /***
     * 获取网格信息
     */
    public void getGridMapInfo(double minLat, double maxLat, double minLng, double maxLng, String level,
            boolean clearMapMarkers) {
        // The bounding box and level go to the model unchanged. clearMapMarkers is only passed
        // on to the view, which decides whether old markers are removed.
        mModel.getGridInfo(minLat, maxLat, minLng, maxLng, level)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 10))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new DialogErrorHandleSubscriber<MapUnitCodeVO>(mErrorHandler) {
                    // observeOn sets delivery to the main thread, so the view can be updated
                    // directly here. The base subscriber's onNext runs first.
                    @Override
                    public void onNext(MapUnitCodeVO mapUnitCodeVO) {
                        super.onNext(mapUnitCodeVO);
                        // A null response or null data is dropped without telling the view. In
                        // that case markers are not cleared, even when clearMapMarkers is true.
                        if (mapUnitCodeVO != null && mapUnitCodeVO.getData() != null) {
                            // 添加网格点
                            mRootView.showMarkers(mapUnitCodeVO, clearMapMarkers);
                        }
                    }

                    // Both terminal callbacks only delegate to the base subscriber. A failure that
                    // remains after the single retry ends up in the RxErrorHandler, and this
                    // presenter shows nothing of its own.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /***
     * 获取网格责任人信息
     */
    public void getGridManInfo(Marker marker, String regionCode, int level) {
        // The marker is not sent to the model. The subscriber captures it and hands it back to the
        // view with the loaded data. regionCode and level go to the model unchanged.
        mModel.getGridManInfo(regionCode, level)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 10))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new DialogErrorHandleSubscriber<GridManVO>(mErrorHandler) {
                    @Override
                    public void onNext(GridManVO gridManVO) {
                        super.onNext(gridManVO);
                        // The same null rule applies as for grid data: without data,
                        // setGridManInfo is not called for this marker.
                        if (gridManVO != null && gridManVO.getData() != null) {
                            mRootView.setGridManInfo(gridManVO.getData(), marker);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * The base cleanup runs first, then the injected references are dropped. A request started
     * after this would pass a null mErrorHandler to its subscriber.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mApplication = null;
        this.mAppManager = null;
        this.mErrorHandler = null;
    }
}
