// Stand-in for jzxiang TimePickerDialog: a dialog fragment with Android's date picker (and time picker for
// Type.ALL); "确定" hands the picked time to the OnDateSetListener.
package com.jzxiang.pickerview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

/**
 * Builds the picker from Android's DatePicker, adding a 24-hour TimePicker only for Type.ALL. On
 * confirm, the date is set on a cleared Calendar, so other types give local midnight of the picked
 * day. Seconds and milliseconds are always zero.
 */
public class TimePickerDialog extends DialogFragment {
    private Type type;
    private String title;
    private long current;
    private OnDateSetListener callBack;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(current);
        LinearLayout box = new LinearLayout(getActivity());
        box.setOrientation(LinearLayout.VERTICAL);
        DatePicker date = new DatePicker(getActivity());
        date.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), null);
        box.addView(date);
        TimePicker time = new TimePicker(getActivity());
        time.setIs24HourView(true);
        time.setHour(c.get(Calendar.HOUR_OF_DAY));
        time.setMinute(c.get(Calendar.MINUTE));
        if (type == Type.ALL) {
            box.addView(time);
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setView(box)
                .setPositiveButton("确定", (d, w) -> {
                    Calendar picked = Calendar.getInstance();
                    picked.clear();
                    picked.set(date.getYear(), date.getMonth(), date.getDayOfMonth());
                    if (type == Type.ALL) {
                        picked.set(Calendar.HOUR_OF_DAY, time.getHour());
                        picked.set(Calendar.MINUTE, time.getMinute());
                    }
                    callBack.onDateSet(this, picked.getTimeInMillis());
                })
                .setNegativeButton("取消", null)
                .create();
    }

    public static class Builder {
        private final TimePickerDialog dialog = new TimePickerDialog();

        public Builder setType(Type type) {
            dialog.type = type;
            return this;
        }

        public Builder setTitleStringId(String title) {
            dialog.title = title;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            dialog.current = millseconds;
            return this;
        }

        public Builder setCallBack(OnDateSetListener listener) {
            dialog.callBack = listener;
            return this;
        }

        public TimePickerDialog build() {
            return dialog;
        }
    }
}
