/*
 * Keeps msg, recordsTotal and the data rows of the answer. The answer's success flag has no field
 * here, so it is not kept. All fields are read through getters only.
 */
package com.ralmedor.coal.mvp.model.entity;

import java.util.List;

/**
 * One page of reports (/noburn/core/noburnInfo/page/search): {"success", "msg", "recordsTotal",
 * "data": [...]}.
 */
public class NoBurnFormListVO {

    private String msg;
    /**
     * A plain int, so an answer without the count reads as 0.
     */
    private int recordsTotal;
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public int getRecordsTotal() {
        return recordsTotal;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A report row. isTrue: "-1" not checked, "0"/"1" checked; infoType "3" is a straw-burning
     * report.
     */
    public static class DataBean {
        private String id;
        /**
         * isTrue and infoType are coded strings, so they must be compared with equals, not with
         * ==.
         */
        private String isTrue;
        private String infoType;
        private String address;
        /**
         * city, country and town are separate parts of the place, next to the free-text address.
         */
        private String city;
        private String country;
        private String town;
        /**
         * The find time arrives as text that is already formatted, not as a date value, so it can
         * be shown but not compared as a time.
         */
        private String findTimeFmt;
        private String findPeople;
        private String verifySituationUsername;

        public String getId() {
            return id;
        }

        public String getIsTrue() {
            return isTrue;
        }

        public String getInfoType() {
            return infoType;
        }

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }

        public String getTown() {
            return town;
        }

        public String getFindTimeFmt() {
            return findTimeFmt;
        }

        public String getFindPeople() {
            return findPeople;
        }

        public String getVerifySituationUsername() {
            return verifySituationUsername;
        }
    }
}
