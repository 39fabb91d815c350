/*
 * Starts the Sophix hot-patch SDK inside attachBaseContext, before the application named by the
 * entry annotation is created. Sophix is configured with the app's version name, debug off and
 * full logging, plus a listener that logs patch load results. After initialize, it immediately
 * asks for a new patch.
 */
package com.ralmedor.coal.app;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Keep;

import com.jess.arms.base.BaseApplication;
import com.taobao.sophix.PatchStatus;
import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

public class SophixStubApplication extends SophixApplication {
    private final String TAG = "SophixStubApplication";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        initSophix();
    }

    private void initSophix() {
        // Kept as the version if the package lookup throws, since that exception is ignored.
        String appVersion = "0.0.0";
        try {
            appVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        final SophixManager instance = SophixManager.getInstance();
        instance.setContext(this)
                .setAppVersion(appVersion)
                .setSecretMetaData(null, null, null)
                .setEnableDebug(false)
                .setEnableFullLog()
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    @Override
                    public void onLoad(final int mode, final int code, final String info, final int handlerVersion) {
                        // Only the loaded and needs-relaunch codes are logged. Every other status
                        // code passes silently.
                        if (code == PatchStatus.CODE_LOAD_SUCCESS) {
                            Log.i(TAG, "sophix load patch success!");
                        } else if (code == PatchStatus.CODE_LOAD_RELAUNCH) {
                            Log.i(TAG, "sophix preload patch success. restart app to make effect.");
                        }
                    }
                }).initialize();
        // Queried after initialize so the configured manager handles the lookup.
        instance.queryAndLoadNewPatch();
    }

    @Keep
    @SophixEntry(BaseApplication.class)
    static class RealApplicationStub {}
}
