/*
 * Stores values in the private preferences file "share_data". The type of the value or default
 * picks the path: a Boolean is a flag, and everything else goes through text.
 */
package com.ralmedor.commonsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's preferences (texts and flags); a value comes back as the type of the default given.
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "share_data";

    public static void setParam(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else {
            // Numbers and other objects are stored as their toString() text, so they come back as
            // a String. A null value is stored as null.
            editor.putString(key, object == null ? null : object.toString());
        }
        // commit() writes before it returns, so a getParam call right after sees the new value.
        editor.commit();
    }

    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        }
        // Any default that is not a Boolean must be a String or null, because it is cast to String
        // here.
        return sp.getString(key, (String) defaultObject);
    }
}
