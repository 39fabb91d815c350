/*
 * String keys for the current-location and search information entries.
 */
package com.ralmedor.coal.utils;

public class DatasKey {
    /**
     * 当前位置信息的
     */
    public final static String LOCATION_INFO = "locationInfo";

    /**
     * 搜索信息的
     */
    public final static String SEARCH_INFO = "searchInfo";
}
