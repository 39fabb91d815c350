/*
 * Returns the installed package's version name; a failed package lookup propagates to the caller.
 */
package com.ralmedor.commonbusiness.UpdatePlugin;

import android.content.Context;

public class VersionUtil {

    /**
     * 获取当前应用的版本名
     */
    public static String getVersionName(Context context) throws Exception {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }
}
