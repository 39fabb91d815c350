/*
 * When notifications are disabled for the app, shows a dialog with the caller's message. Its
 * positive button opens the app's notification settings. One static reference keeps at most one
 * dialog from this class open.
 */
package com.ralmedor.commonbusiness.Util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * Asks the user to allow notifications when the app may not show them; "去设置" opens the app's
 * notification settings.
 */
public class CheckNotificationSettingOpenUtil {
    /**
     * Kept static so a later check or stopDialog can dismiss it. It refers to the activity that
     * built it until it is cleared.
     */
    private static AlertDialog dialog;

    public static void checkSetting(Activity activity, String message) {
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            return;
        }
        // Dismisses any earlier dialog first, so repeated checks do not stack dialogs.
        stopDialog();
        dialog = new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("去设置", (d, w) -> activity.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName())))
                .setNegativeButton("取消", null)
                .show();
    }

    public static void stopDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
