package com.ralmedor.coal.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.ralmedor.coal.mvp.model.entity.AdministrativeJsonBeanVO;
import com.ralmedor.coal.mvp.model.entity.NoBurnFormListVO;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import java.util.List;

/**
 * 首页模块 接口类
 */

public interface HomeContract {

    interface Model extends IModel {
        /**
         * Only userId, the two times, isTrue, page and searchType go into the request; the three
         * filters are not sent.
         */
        Observable<NoBurnFormListVO> getFormList(String userId, String usersFilter, String chargeUserFilter, String usersLevelFilter, String endTime, String startTime, String isTrue, int page, String searchType);


        Observable<AdministrativeJsonBeanVO> getMyAdList(String code);

    }

    interface View extends IView {

        Activity getActivity();

        RxPermissions getRxPermissions();

        /**
         * Separate callbacks let the view tell an empty result from a failed request.
         */
        void setEmptyData();

        void setErrorData();

        void initPickerView(List options);
    }

}
