/*
 * Declares the map screen's contract: the Model fetches grid units inside a latitude/longitude box
 * and the people assigned to a region, and the View draws markers and shows those people against a
 * marker.
 */
package com.ralmedor.coal.mvp.contract;

import android.app.Activity;

import com.amap.api.maps.model.Marker;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.ralmedor.coal.mvp.model.entity.GridManVO;
import com.ralmedor.coal.mvp.model.entity.MapUnitCodeVO;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import java.util.List;

/**
 * 地图模块 接口类
 */

public interface MapContract {

    interface Model extends IModel {
        /**
         * The area is given by its latitude and longitude bounds, plus the level as a string.
         */
        Observable<MapUnitCodeVO> getGridInfo(double minLat, double maxLat, double minLng, double maxLng, String level);
        /**
         * Unlike getGridInfo, the level here is an int and the area is a region code rather than
         * bounds.
         */
        Observable<GridManVO> getGridManInfo(String regionCode, int level);

    }

    interface View extends IView {

        Activity getActivity();

        RxPermissions getRxPermissions();

        void showMarkers(MapUnitCodeVO mapUnitCodeVO, boolean isDeleteGrid);

        void setGridManInfo(List<GridManVO.DataBean> dataBean, Marker disMarker);
    }

}
