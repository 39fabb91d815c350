package com.ralmedor.commonsdk.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Turns a request object into JSON (dates as "yyyy-MM-dd HH:mm:ss").
 */
public class ToJsonUtil {
    private static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
