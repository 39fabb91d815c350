package com.ralmedor.coal.utils;

import com.ralmedor.coal.app.CoalConstants;

public class CheckVideoTypeUtil {
    /**
     * Matches a substring anywhere in fileName; an empty list gives false.
     */
    public static boolean CheckVideoType(String fileName){
        boolean checked = false;
        for (int i = 0; i < CoalConstants.VIDEO_TYPE_LIST.size(); i++) {
            if (checked || fileName.contains(CoalConstants.VIDEO_TYPE_LIST.get(i))) {
                checked = true;
            }
        }
        return checked;
    }
}
