/*
 * Reads the login-user answer: isSuccess tells whether the call worked, and getData gives the
 * worker's district, region, level, leader flags and linked units. All fields have getters only.
 */
package com.ralmedor.coal.mvp.model.entity;

import com.ralmedor.core.griderInfo.GriderInfoResVo;

import java.util.List;

/**
 * The signed-in grid worker (/noburn/core/grider/getLoginUser): {"success", "msg", "data": {...}}.
 */
public class LoginUserVO {

    /**
     * A boolean field defaults to false, so an answer without the flag reads as failed.
     */
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String districtCode;
        private String regionId;
        private String regionName;
        private String isEcoLeader;
        private String level;
        private String isLeader;

        public String getDistrictCode() {
            return districtCode;
        }

        public String getRegionId() {
            return regionId;
        }

        public String getRegionName() {
            return regionName;
        }

        public String getIsEcoLeader() {
            return isEcoLeader;
        }

        public String getLevel() {
            return level;
        }

        public String getIsLeader() {
            return isLeader;
        }

        /**
         * Declared after the getters but part of DataBean like the other fields. Each entry is a
         * ResListBean, whose body is empty, so it carries exactly the GriderInfoResVo fields.
         */
        private List<ResListBean> resList;

        public List<ResListBean> getResList() {
            return resList;
        }

        /**
         * A linked unit, the same record the grider list search returns.
         */
        public static class ResListBean extends GriderInfoResVo {
        }
    }
}
