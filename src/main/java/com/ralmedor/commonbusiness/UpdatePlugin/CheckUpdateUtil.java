/*
 * Checks for a newer app version, against the app's own version endpoint or Pgyer's check API, and
 * shows a custom dialog offering Update, Cancel or Ignore. Every public check ends in the private
 * check, which builds the URL, applies a snooze window kept in the static nextTime, and hands an
 * UpdateManager a prompter and one of two parsers. Each parser turns its server's JSON into
 * UpdateInfo and marks an update whenever the server's version name differs from the installed
 * one.
 */
package com.ralmedor.commonbusiness.UpdatePlugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.format.Formatter;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jess.arms.utils.ArmsUtils;
import com.ralmedor.commonbusiness.R;
import com.ralmedor.commonsdk.core.Constants;
import com.pgyersdk.update.PgyUpdateManager;

import ezy.boost.update.IUpdateAgent;
import ezy.boost.update.IUpdateParser;
import ezy.boost.update.IUpdatePrompter;
import ezy.boost.update.UpdateInfo;
import ezy.boost.update.UpdateManager;

import org.json.JSONObject;

public class CheckUpdateUtil {

    public static void unregisterPgyer() {
        PgyUpdateManager.unregister();
    }

    /**
     * 蒲公英检测更新
     *
     * @param isManual 是否手动检查更新：如果手动检查更新，则任何情况都会提示对话框
     */
    public static void checkUpdateFromPgyer(final Activity activity, final String pgyerAppKey, final boolean isManual) {
        checkUpdateFromPgyer(activity, "coalRelease.apk", pgyerAppKey, isManual);
    }

    public static void checkUpdate(final Activity activity, boolean isManual) {
        // Uses the shared APK name from Constants, which the parser folds into the md5 field.
        checkUpdate(activity, Constants.DOWNLOAD_APK_NAME, isManual);
    }

    public static void checkUpdate(final Activity activity, final String downloadApkName, boolean isManual) {
        //使用新 的 自定义服务器
        check(activity, downloadApkName, isManual);
    }

    public static void check(final Context context, final String downloadApkName, final boolean isManual) {
        // A null URL makes the private check build the app's own version endpoint.
        check(context, null, downloadApkName, getIUpdateParserNewhero(context, downloadApkName), isManual);
    }

    public static void checkUpdateFromPgyer(final Context context, final String downloadApkName, final String pgyerAppKey, final boolean isManual) {
        // If the version name can't be read, buildVersion is sent as an empty string.
        String versionName = "";
        try {
            versionName = VersionUtil.getVersionName(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The query carries the API key, the given app key, and the installed version as
        // buildVersion.
        String url = "https://www.pgyer.com/apiv2/app/check?_api_key=YOUR_PGYER_API_KEY&appKey=" + pgyerAppKey + "&buildVersion=" + versionName;
        //使用蒲公英提供的检查方法
        check(context, url, downloadApkName, getIUpdateParserPgyer(context, downloadApkName), isManual);
    }

    /**
     * Epoch milliseconds before which automatic checks are skipped; 0 means no snooze. It is
     * static, so it spans every caller in the process, but it is not saved across restarts.
     */
    private static long nextTime = 0;

    private static void check(final Context context, String updateUrl, final String downloadApkName, IUpdateParser iUpdateParser, final boolean isManual) {
        String versionName = "";
        try {
            versionName = VersionUtil.getVersionName(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: installed version 1.2.0 appends ?version=1.2.0 to the app's version endpoint.
        String url = updateUrl == null ? (Constants.BASEURLFORVERSION + Constants.URLFORVERSION + "?version=" + versionName) : updateUrl;
        final long now = System.currentTimeMillis();
        // Only automatic checks honour the snooze; a manual check always goes ahead.
        if (now < nextTime && !isManual) {
            return;
        }
        UpdateManager.create(context).setUrl(url).setManual(isManual).setWifiOnly(false).setPrompter(new IUpdatePrompter() {
            @Override
            public void prompt(final IUpdateAgent agent) {
                // A finishing Activity can't host a dialog, so the prompt is dropped.
                if (context instanceof Activity && ((Activity) context).isFinishing()) {
                    return;
                }
                UpdateInfo info = agent.getInfo();
                @SuppressWarnings("deprecation")
                String size = Formatter.formatShortFileSize(context, info.size);
                // The format fills only slots 1 and 3, so the size computed above is passed in but
                // never shown.
                final String message = String.format("最新版本：%1$s\n\n" + "更新内容\n%3$s",
                        info.versionName, size, info.updateContent);
                View dialogView = LayoutInflater.from(context).inflate(R.layout.common_business_dialog_version_update, null);
                final AlertDialog dialog = new AlertDialog.Builder(context).create();
                TextView tvTitle = dialogView.findViewById(R.id.tv_dialog_title);
                TextView tvChange = dialogView.findViewById(R.id.tv_change);
                TextView btnUpdate = dialogView.findViewById(R.id.btn_update);
                TextView btnCancel = dialogView.findViewById(R.id.btn_cancel);
                TextView btnIgnore = dialogView.findViewById(R.id.btn_ignore);
                tvTitle.setText("应用更新");
                tvChange.setText(message);
                // The change text scrolls inside a box capped at 250 dp, which is 750 px at
                // density 3.
                float density = context.getResources().getDisplayMetrics().density;
                tvChange.setMovementMethod(new ScrollingMovementMethod());
                tvChange.setVerticalScrollBarEnabled(true);
                tvChange.setTextSize(14);
                tvChange.setMaxHeight((int) (density * 250));
                View.OnClickListener btnListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int id = v.getId();
                        if (id == R.id.btn_update) {
                            // Update opens a fixed download page through an ACTION_VIEW intent;
                            // the parsed info.url is not used here.
                            Uri uri = Uri.parse("https://download.example/app");
                            ArmsUtils.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        } else if (id == R.id.btn_cancel) {
                            // postpone the next automatic prompt by one hour
                            nextTime = now + 3600000L;
                        } else if (id == R.id.btn_ignore) {
                            // Ignore is handed to the update agent to record.
                            agent.ignore();
                        }
                        // Every button dismisses the dialog after its own action.
                        dialog.dismiss();
                    }
                };
                btnUpdate.setOnClickListener(btnListener);
                btnCancel.setOnClickListener(btnListener);
                btnIgnore.setOnClickListener(btnListener);
                // Forced updates hide Cancel, so the snooze can't be set from a forced prompt.
                if (info.isForce) {
                    tvChange.setText("您需要更新应用才能继续使用\n\n" + message);
                    btnCancel.setVisibility(View.GONE);
                } else {
                    tvChange.setText(message);
                    // Ignore is made visible only for ignorable, non-forced updates, and both
                    // parsers here set isIgnorable to false.
                    if (info.isIgnorable) {
                        btnIgnore.setVisibility(View.VISIBLE);
                    }
                }
                dialog.setView(dialogView);
                // Back presses and outside taps are disabled, so the dialog closes only through
                // its buttons.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        }).setParser(iUpdateParser).check();
    }

    private static IUpdateParser getIUpdateParserNewhero(Context context, String downloadApkName) {
        String finalVersionName;
        // An unreadable version name becomes empty, so any server version then counts as new.
        try {
            finalVersionName = VersionUtil.getVersionName(context);
        } catch (Exception e) {
            e.printStackTrace();
            finalVersionName = "";
        }
        final String finalVersionName1 = finalVersionName;
        return new IUpdateParser() {
            @Override
            public UpdateInfo parse(String s) throws Exception {
                UpdateInfo updateInfo = new UpdateInfo();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    updateInfo.versionName = jsonObject.getString("version");
                    // Any difference counts as an update, even an older one: installed 1.3 with
                    // server 1.2 still sets hasUpdate.
                    if (updateInfo.versionName.equals(finalVersionName1)) {
                        updateInfo.hasUpdate = false;
                    } else {
                        updateInfo.hasUpdate = true;
                    }
                    updateInfo.updateContent = jsonObject.getString("change");
                    // versionCode is a fixed 9999 for every response; only the name comparison
                    // above decides hasUpdate.
                    updateInfo.versionCode = 9999;
                    updateInfo.url = jsonObject.getString("downUrl");
                    // md5 holds a label, not a checksum: app.apk and version 1.2 give app.apkV1.2.
                    updateInfo.md5 = downloadApkName + "V" + updateInfo.versionName;
                    // The server's mustUpdate flag decides whether the prompt hides Cancel.
                    updateInfo.isForce = jsonObject.getBoolean("mustUpdate");
                    updateInfo.isIgnorable = false;
                    updateInfo.isSilent = false;
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse failures are logged and rethrown to the caller of parse.
                    throw e;
                }
                return updateInfo;
            }
        };
    }

    private static IUpdateParser getIUpdateParserPgyer(Context context, String downloadApkName) {
        String finalVersionName;
        try {
            finalVersionName = VersionUtil.getVersionName(context);
        } catch (Exception e) {
            e.printStackTrace();
            finalVersionName = "";
        }
        final String finalVersionName1 = finalVersionName;
        return new IUpdateParser() {
            @Override
            public UpdateInfo parse(String s) throws Exception {
                UpdateInfo updateInfo = new UpdateInfo();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Pgyer nests the app fields under data.
                    JSONObject appInfo = jsonObject.getJSONObject("data");
                    updateInfo.versionName = appInfo.getString("buildVersion");
                    if (updateInfo.versionName.equals(finalVersionName1)) {
                        updateInfo.hasUpdate = false;
                    } else {
                        updateInfo.hasUpdate = true;
                    }
                    updateInfo.updateContent = appInfo.getString("buildUpdateDescription");
                    updateInfo.versionCode = 9999;
                    updateInfo.url = appInfo.getString("downloadURL");
                    updateInfo.md5 = downloadApkName + "V" + updateInfo.versionName;
                    // A version name ending in 0 is forced, so 2.1.0 is forced while 2.1.1 is not.
                    if (updateInfo.versionName != null && updateInfo.versionName.endsWith("0")) {
                        updateInfo.isForce = true;
                    } else {
                        updateInfo.isForce = false;
                    }
                    updateInfo.isIgnorable = false;
                    updateInfo.isSilent = false;
                } catch (Exception e) {
                    e.printStackTrace();
                    throw e;
                }
                return updateInfo;
            }
        };
    }
}
