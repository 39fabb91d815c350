package com.ralmedor.commonsdk.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    public static String getDateToString(long milliseconds, SimpleDateFormat format) {
        return format.format(new Date(milliseconds));
    }

    /** The date the text gives in that format, or null when it does not fit. */
    public static Date getStringToDate(String text, SimpleDateFormat format) {
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
