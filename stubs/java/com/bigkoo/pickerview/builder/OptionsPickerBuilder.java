// Stand-in for Android-PickerView's OptionsPickerBuilder: collects the options the app sets and builds the picker.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final OptionsPickerView view;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        view = new OptionsPickerView(context, listener);
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        view.setSelectOptions(option1, option2, option3);
        return this;
    }

    public OptionsPickerBuilder setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        view.changeListener = listener;
        return this;
    }

    public OptionsPickerBuilder setTitleText(String title) {
        view.title = title;
        return this;
    }

    /**
     * This color setter and the ones below it are ignored in this stub, as are the text-size,
     * restore and center-label setters; the library applies them.
     */
    public OptionsPickerBuilder setTitleColor(int color) {
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int color) {
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int color) {
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int size) {
        return this;
    }

    public OptionsPickerBuilder isRestoreItem(boolean restore) {
        return this;
    }

    public OptionsPickerBuilder isCenterLabel(boolean center) {
        return this;
    }

    /**
     * Returns the one view made in the constructor, while the library builds a new picker on each
     * call.
     */
    public OptionsPickerView build() {
        return view;
    }
}
