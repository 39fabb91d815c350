/*
 * Shows one shared loading dialog on behalf of DialogUtils, which receives this service as its
 * listener in init. The dialog and its view are static, so at most one dialog is referenced at a
 * time. Both show paths do nothing while it is non-null, and only cancel or onDestroy clears it.
 * show attaches the dialog to the current top activity and lets the caller choose whether it can
 * be cancelled. showForUpload uses a context the caller supplies and is never cancellable. Both
 * size the window to a third of the screen width.
 */
package com.ralmedor.coal.app;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jess.arms.base.BaseService;
import com.jess.arms.utils.ArmsUtils;
import com.ralmedor.commonsdk.core.CommonDialogListener;
import com.ralmedor.commonsdk.utils.DialogUtils;

public class CommonDialogService extends BaseService implements CommonDialogListener {

    /**
     * Static, so the dialog survives across service instances until cancel or onDestroy nulls it.
     */
    private static View view;
    private static Dialog dialog;


    @Override
    public void init() {
        DialogUtils.getInstances().setListener(this);
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is cancelled and cleared only if it is showing. A built but hidden dialog
        // stays referenced and blocks later shows.
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
            dialog=null;
        }
    }

    private void showDialog(boolean isCancel) {
        // A top activity is needed as the dialog's owner. With none, no dialog is built and the
        // call does nothing.
        if(dialog == null && ArmsUtils.obtainAppComponentFromContext(AppLifecyclesImpl.context).appManager().getTopActivity()!= null) {
            dialog = new Dialog(ArmsUtils.obtainAppComponentFromContext(AppLifecyclesImpl.context).appManager().getTopActivity(), com.ralmedor.coal.R.style.public_progress_dialog);
            // The layout is inflated with the service as context, while the dialog itself belongs
            // to the activity.
            view = LayoutInflater.from(this).inflate(com.ralmedor.coal.R.layout.public_dialog, null, false);
            dialog.setContentView(view);
            dialog.setCancelable(isCancel);
            if(dialog!=null)
            {
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                TextView dialogMsg = (TextView) dialog.findViewById(com.ralmedor.coal.R.id.id_tv_loadingmsg);
                dialogMsg.setText("加载中...");
                if (ArmsUtils.obtainAppComponentFromContext(AppLifecyclesImpl.context).appManager().getTopActivity() != null) {
                    if(dialog!=null)
                    {
                        dialog.dismiss();
                    }
                    dialog.show();
                }
                WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                // A zero width leaves the layout's default width. Example: 1080 px screen → 1080 /
                // 3 = 360 px wide.
                if (ArmsUtils.getScreenWidth(ArmsUtils.obtainAppComponentFromContext(AppLifecyclesImpl.context).appManager().getTopActivity())!=0) {
                    lp.width = ArmsUtils.getScreenWidth(ArmsUtils.obtainAppComponentFromContext(AppLifecyclesImpl.context).appManager().getTopActivity()) / 3;
                }
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                dialog.getWindow().setAttributes(lp);
            }
        }
    }

    private void showDialogForUpload(Context context) {
        // Same build as showDialog, but with the caller's context and cancellation always off.
        if(dialog == null && context!= null) {
            dialog = new Dialog(context, com.ralmedor.coal.R.style.public_progress_dialog);
            view = LayoutInflater.from(this).inflate(com.ralmedor.coal.R.layout.public_dialog, null, false);
            dialog.setContentView(view);
            dialog.setCancelable(false);
            if(dialog!=null)
            {
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                TextView dialogMsg = (TextView) dialog.findViewById(com.ralmedor.coal.R.id.id_tv_loadingmsg);
                dialogMsg.setText("加载中...");
                if (context != null) {
                    if(dialog!=null)
                    {
                        dialog.dismiss();
                    }
                    dialog.show();
                }
                WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                if (ArmsUtils.getScreenWidth(context)!=0) {
                    lp.width = ArmsUtils.getScreenWidth(context) / 3;
                }
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                dialog.getWindow().setAttributes(lp);
            }
        }
    }


    @Override
    public void showForUpload(Context context) {
        showDialogForUpload(context);
    }

    @Override
    public void show(boolean isCancel) {
        showDialog(isCancel);
    }

    @Override
    public void cancel() {
        // Any exception from dismiss is swallowed, and the finally block nulls the dialog either
        // way, so the next show builds a new one.
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e){
        } finally {
            dialog = null;
        }
    }

}
