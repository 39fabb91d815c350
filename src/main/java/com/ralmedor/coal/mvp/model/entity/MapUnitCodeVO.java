/*
 * Each DataBean pairs an area code and name with its latitude and longitude, which is what placing
 * one marker needs.
 */
package com.ralmedor.coal.mvp.model.entity;

import java.util.List;

/**
 * Areas of one level inside a box (/noburn/base/unitCode/listCode/search), drawn as map markers.
 */
public class MapUnitCodeVO {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String districtCode;
        private String districtName;
        /**
         * Boxed Double, so a missing coordinate reads as null, and unboxing it to double throws a
         * NullPointerException.
         */
        private Double latitude;
        private Double longitude;

        public String getDistrictCode() {
            return districtCode;
        }

        public String getDistrictName() {
            return districtName;
        }

        public Double getLatitude() {
            return latitude;
        }

        public Double getLongitude() {
            return longitude;
        }
    }
}
