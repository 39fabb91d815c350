/*
 * Keeps only the data list of the answer, one DataBean per worker with name, phone, job, level,
 * the two leader flags and linked units. Every field here has a getter and no setter.
 */
package com.ralmedor.coal.mvp.model.entity;

import com.ralmedor.core.griderInfo.GriderInfoResVo;

import java.io.Serializable;
import java.util.List;

/**
 * Grid workers of an area (/noburn/core/grider/list/search). DataBean travels in an Intent, so it
 * is Serializable.
 */
public class GridManVO implements Serializable {

    /**
     * Stays null unless filled from the answer, and getData returns it as is, so a missing list
     * reaches callers as null.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String userName;
        private String mobile;
        private String job;
        /**
         * "3", "4" or "5"
         */
        private String level;
        /**
         * The leader flags are held as strings, not booleans, so callers have to compare their
         * text.
         */
        private String isLeader;
        private String isEcoLeader;
        private List<GriderInfoResVo> resList;

        public String getUserName() {
            return userName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getJob() {
            return job;
        }

        public String getLevel() {
            return level;
        }

        public String getIsLeader() {
            return isLeader;
        }

        public String getIsEcoLeader() {
            return isEcoLeader;
        }

        public List<GriderInfoResVo> getResList() {
            return resList;
        }
    }
}
