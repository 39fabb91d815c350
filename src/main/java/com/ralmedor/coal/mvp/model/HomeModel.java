/*
 * Supplies the home page's data: a paged search of submitted forms and the administrative-area
 * list, both posted as hand-built JSON through CoalDataService with no caching. It keeps no state
 * beyond the repository manager inherited from BaseModel.
 */
package com.ralmedor.coal.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.ralmedor.coal.mvp.contract.HomeContract;
import com.ralmedor.coal.mvp.model.api.service.CoalDataService;
import com.ralmedor.coal.mvp.model.entity.AdministrativeJsonBeanVO;
import com.ralmedor.coal.mvp.model.entity.NoBurnFormListVO;
import com.ralmedor.commonsdk.core.CommonRequestBody;

import io.reactivex.Observable;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * 首页模块 Model 类
 */

@FragmentScope
public class HomeModel extends BaseModel implements HomeContract.Model {

    @Inject
    public HomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Left empty, so destroying this model runs no cleanup of its own.
     */
    @Override
    public void onDestroy() {
    }

    /**
     * Runs on the ON_PAUSE lifecycle event and only writes a debug log.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }

    @Override
    public Observable<NoBurnFormListVO> getFormList(String userId, String usersFilter, String chargeUserFilter, String usersLevelFilter, String endTime, String startTime, String isTrue, int page, String searchType) {
        // Each argument is pasted into the JSON text between quotes, with length fixed at 30 and
        // page written to start as given: page 2 and userId 7 give "start": 2 and "userId": "7"; a
        // null string becomes the quoted text null.
        String jsonString = "{\n" +
                "  \"length\": 30,\n" +
                "  \"search\": {\n" +
                "    \"userId\": \"" + userId + "\",\n" +
                "    \"endTime\": \"" + endTime + "\",\n" +
                "    \"startTime\": \"" + startTime + "\",\n" +
                "    \"isTrue\": \"" + isTrue + "\",\n" +
                "    \"searchType\": \"" + searchType + "\"\n" +
                "  },\n" +
                "  \"start\": " + page + "\n" +
                "}";

        CommonRequestBody commonRequestBody = new CommonRequestBody(jsonString);
        return mRepositoryManager.obtainRetrofitService(CoalDataService.class).searchFormList(commonRequestBody);
    }

    @Override
    public Observable<AdministrativeJsonBeanVO> getMyAdList(String code) {
        // The body is an empty JSON object, and the result comes straight from the service, not
        // through the cache that FillFormModel.getAdList uses.
        String jsonString =
                "{}";
        CommonRequestBody commonRequestBody = new CommonRequestBody(jsonString);
        Observable<AdministrativeJsonBeanVO> dailyListObservable = mRepositoryManager.obtainRetrofitService(CoalDataService.class).getMyAdList(commonRequestBody);
        return dailyListObservable;
    }

}
