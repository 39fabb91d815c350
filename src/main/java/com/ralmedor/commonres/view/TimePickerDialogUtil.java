package com.ralmedor.commonres.view;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.ralmedor.commonsdk.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Makes text fields open the time picker on tap. The picker starts at the time the field shows,
 * written "yyyy-MM-dd" (Type.YEAR_MONTH_DAY) or "yyyy-MM-dd HH:mm" (Type.ALL).
 */
public class TimePickerDialogUtil {

    public static TimePickerDialogUtil newInstence() {
        return new TimePickerDialogUtil();
    }

    public static String getDateToString(long millSeconds, SimpleDateFormat format) {
        return DateUtils.getDateToString(millSeconds, format);
    }

    private static SimpleDateFormat formatOf(Type type) {
        return new SimpleDateFormat(type == Type.YEAR_MONTH_DAY ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm");
    }

    /**
     * Both fields pick a date and show it in the format of the type.
     */
    public void setBeginToEndTime(FragmentActivity activity, TextView tvBegin, TextView tvEnd, Type type) {
        setTextViewToTimeView(activity, tvBegin, (dialog, millSeconds) -> tvBegin.setText(getDateToString(millSeconds, formatOf(type))), "开始时间", type);
        setTextViewToTimeView(activity, tvEnd, (dialog, millSeconds) -> tvEnd.setText(getDateToString(millSeconds, formatOf(type))), "结束时间", type);
    }

    /**
     * A tap on textView opens the picker; the listener decides what the field shows.
     */
    public void setTextViewToTimeView(FragmentActivity activity, TextView textView, OnDateSetListener listener, String title, Type type) {
        textView.setOnClickListener(v -> {
            // a field empty or not in the picker's format starts at now
            Date shown = DateUtils.getStringToDate(textView.getText().toString().trim(), formatOf(type));
            long current = shown == null ? System.currentTimeMillis() : shown.getTime();
            new TimePickerDialog.Builder()
                    .setType(type)
                    .setTitleStringId(title)
                    .setCurrentMillseconds(current)
                    .setCallBack(listener)
                    .build()
                    .show(activity.getSupportFragmentManager(), title);
        });
    }
}
