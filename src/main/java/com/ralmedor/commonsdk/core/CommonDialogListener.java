package com.ralmedor.commonsdk.core;

import android.content.Context;

/**
 * Draws the shared loading dialog for DialogUtils.
 */
public interface CommonDialogListener {
    void show(boolean isCancel);

    void showForUpload(Context context);

    void cancel();
}
