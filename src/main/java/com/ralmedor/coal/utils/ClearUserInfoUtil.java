package com.ralmedor.coal.utils;

import android.app.Activity;
import android.content.Context;

import com.ralmedor.coal.R;
import com.ralmedor.commonsdk.core.Constants;
import com.ralmedor.commonsdk.utils.SharedPreferencesUtils;

public class ClearUserInfoUtil {

    /**
     * clearUserInfo alone keeps refreshToken; this variant also blanks it, takes the user's push
     * tags off and turns auto-login off, so the login screen that opens next waits for the user.
     */
    public static void clearUserInfoIncludeRefreshToken(Activity activity) {
        clearUserInfo(activity);
        SharedPreferencesUtils.setParam(activity, "refreshToken", "");
        SharedPreferencesUtils.setParam(activity, activity.getString(R.string.cb_autoLogin), false);
        JPushUtil.cleanJPushTags(activity);
    }

    /**
     * Keys are overwritten with "" rather than removed, and the in-memory Constants.TOKEN is
     * cleared as well.
     */
    public static void clearUserInfo(Context context) {
        SharedPreferencesUtils.setParam(context, "token", "");
        Constants.TOKEN = "";
        SharedPreferencesUtils.setParam(context, "userId", "");
        SharedPreferencesUtils.setParam(context, "loginId", "");
        SharedPreferencesUtils.setParam(context, "username", "");
        SharedPreferencesUtils.setParam(context, "realName", "");
        SharedPreferencesUtils.setParam(context, "organKind", "");
        SharedPreferencesUtils.setParam(context, "organId", "");
        SharedPreferencesUtils.setParam(context, "organName", "");
        SharedPreferencesUtils.setParam(context, "organCode", "");
    }
}
