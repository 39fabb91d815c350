// Stand-in for Android-PickerView's OptionsPickerView: a dialog of three linked wheels (NumberPickers);
// "确定" reports the positions to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T extends IPickerViewData> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    public OnOptionsSelectChangeListener changeListener;
    public String title;
    private int select1, select2, select3;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private NumberPicker wheel1, wheel2, wheel3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * These positions only reach the wheels on the next show(); the library also moves wheels that
     * are already shown.
     */
    public void setSelectOptions(int option1, int option2, int option3) {
        select1 = option1;
        select2 = option2;
        select3 = option3;
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
    }

    public void show() {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        wheel1 = addWheel(row);
        wheel2 = addWheel(row);
        wheel3 = addWheel(row);
        fill(wheel1, items1, select1);
        fill(wheel2, level2(), select2);
        fill(wheel3, level3(), select3);
        // Moving the first wheel always resets the lower wheels to their first row, and
        // isRestoreItem has no effect; by default the library keeps their positions where they
        // fit.
        wheel1.setOnValueChangedListener((p, o, n) -> {
            fill(wheel2, level2(), 0);
            fill(wheel3, level3(), 0);
            changed();
        });
        wheel2.setOnValueChangedListener((p, o, n) -> {
            fill(wheel3, level3(), 0);
            changed();
        });
        wheel3.setOnValueChangedListener((p, o, n) -> changed());
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(row)
                .setPositiveButton("确定", (d, w) -> {
                    select1 = wheel1.getValue();
                    select2 = wheel2.getValue();
                    select3 = wheel3.getValue();
                    // Passes the row of wheels as the view, while the library passes the clicked
                    // confirm button.
                    listener.onOptionsSelect(select1, select2, select3, row);
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private NumberPicker addWheel(LinearLayout row) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private List<T> level2() {
        return wheel1.getValue() >= items2.size() ? null : items2.get(wheel1.getValue());
    }

    private List<T> level3() {
        if (wheel1.getValue() >= items3.size()) {
            return null;
        }
        List<List<T>> lists = items3.get(wheel1.getValue());
        return wheel2.getValue() >= lists.size() ? null : lists.get(wheel2.getValue());
    }

    private void changed() {
        if (changeListener != null) {
            changeListener.onOptionsSelectChanged(wheel1.getValue(), wheel2.getValue(), wheel3.getValue());
        }
    }

    private void fill(NumberPicker wheel, List<T> items, int selected) {
        int n = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(n, 1)];
        texts[0] = "";
        for (int i = 0; i < n; i++) {
            texts[i] = items.get(i).getPickerViewText();
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.max(0, Math.min(selected, texts.length - 1)));
        wheel.setVisibility(n == 0 ? View.INVISIBLE : View.VISIBLE);
    }
}
