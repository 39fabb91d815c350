package com.ralmedor.commonsdk.utils;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the server's reply envelope {"success": ..., "msg": ..., "data": ...}.
 */
public class JsonUtil {

    public static boolean getSuccess(Context context, String json) {
        try {
            return new JSONObject(json).optBoolean("success", false);
        } catch (JSONException e) {
            return false;
        }
    }

    public static String getmsg(Context context, String json) {
        return getmsg(json);
    }

    /** The "msg" text, or "" when there is none. */
    public static String getmsg(String json) {
        try {
            return new JSONObject(json).optString("msg", "");
        } catch (JSONException e) {
            return "";
        }
    }

    /** The "data" object (with whole, the envelope itself). */
    public static JSONObject getJSONObject(Context context, String json, boolean whole) throws JSONException {
        JSONObject object = new JSONObject(json);
        return whole ? object : object.getJSONObject("data");
    }
}
