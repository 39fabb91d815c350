// Stand-in for Alibaba's FeedbackAPI (com.alibaba.sdk.android.feedback.impl): no feedback service here; it keeps
// the user's nick and extra info and counts the times its page was asked for.
package com.alibaba.sdk.android.feedback.impl;

import org.json.JSONObject;

public class FeedbackAPI {
    private static volatile String sUserNick;
    private static volatile JSONObject sAppExtInfo;
    private static volatile int sOpened;

    public static void setUserNick(String nick) {
        sUserNick = nick;
    }

    public static void setAppExtInfo(JSONObject extInfo) {
        sAppExtInfo = extInfo;
    }

    public static void openFeedbackActivity() {
        sOpened++;
    }

    public static String getUserNick() {
        return sUserNick;
    }

    public static JSONObject getAppExtInfo() {
        return sAppExtInfo;
    }

    public static int getOpenedCount() {
        return sOpened;
    }
}
