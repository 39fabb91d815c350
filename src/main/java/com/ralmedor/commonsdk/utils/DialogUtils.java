package com.ralmedor.commonsdk.utils;

import android.content.Context;

import com.ralmedor.commonsdk.core.CommonDialogListener;

import java.util.HashSet;
import java.util.Set;

/**
 * The shared loading dialog: each running request shows it under its own key, and it closes when the last key is
 * cancelled. The drawing is left to the registered listener (none registered: nothing is drawn).
 */
public class DialogUtils {
    private static final DialogUtils INSTANCE = new DialogUtils();
    private final Set<String> keys = new HashSet<>();
    private CommonDialogListener listener;

    public static DialogUtils getInstances() {
        return INSTANCE;
    }

    public synchronized void setListener(CommonDialogListener listener) {
        this.listener = listener;
    }

    public synchronized void showDialog(String key, boolean cancelable) {
        keys.add(key);
        if (listener != null) {
            listener.show(cancelable);
        }
    }

    public synchronized void showDialogForUpload(Context context) {
        if (listener != null) {
            listener.showForUpload(context);
        }
    }

    public synchronized void cancel(String key) {
        keys.remove(key);
        if (keys.isEmpty() && listener != null) {
            listener.cancel();
        }
    }

    public synchronized void cancel() {
        keys.clear();
        if (listener != null) {
            listener.cancel();
        }
    }
}
