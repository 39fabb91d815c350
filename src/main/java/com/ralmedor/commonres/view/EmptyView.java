package com.ralmedor.commonres.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stands in place of a list that has nothing to show: loading (1), no data (2) or network error
 * (3), with a message. A tap while it shows no data or an error goes to the layout click listener.
 */
public class EmptyView extends LinearLayout {
    public static final int LOADING = 1;
    public static final int NODATA = 2;
    public static final int NETWORK_ERROR = 3;

    private final ProgressBar progress;
    private final TextView message;
    private int errorType = NODATA;
    private View.OnClickListener layoutClickListener;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(message, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setErrorType(NODATA, "");
        setOnClickListener(v -> {
            if (errorType != LOADING && layoutClickListener != null) {
                layoutClickListener.onClick(v);
            }
        });
    }

    public void setErrorType(int type, String msg) {
        errorType = type;
        progress.setVisibility(type == LOADING ? VISIBLE : GONE);
        message.setText(type == NETWORK_ERROR ? msg + "，点击重新加载" : msg);
    }

    public void setOnLayoutClickListener(View.OnClickListener listener) {
        layoutClickListener = listener;
    }
}
