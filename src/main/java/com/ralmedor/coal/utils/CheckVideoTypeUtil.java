package com.ralmedor.coal.utils;

import com.ralmedor.coal.app.CoalConstants;

public class CheckVideoTypeUtil {
    /**
     * Matches a substring anywhere in url; an empty list gives false.
     */
    public static boolean CheckVideoType(String url){
        boolean checked = false;
        for (int i = 0; i < CoalConstants.VIDEO_TYPE_LIST.size(); i++) {
            if (checked || url.contains(CoalConstants.VIDEO_TYPE_LIST.get(i))) {
                checked = true;
            }
        }
        return checked;
    }
}
