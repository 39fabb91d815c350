/*
 * Base RxJava observer for uploads. Starting a subscription shows the shared upload dialog, and
 * completion or an error cancels it. A delivered value goes to onUploadSuccess. An error goes
 * first to the handler factory taken from the given RxErrorHandler, then to onUploadFail.
 * onProgressChange turns byte counts into a whole percentage for onProgress.
 */
package com.ralmedor.coal.utils;

import android.app.Dialog;
import android.content.Context;

import com.ralmedor.commonsdk.utils.DialogUtils;

import io.reactivex.observers.DefaultObserver;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandlerFactory;

public abstract class FileUploadObserver<T> extends DefaultObserver<T> {

    private ErrorHandlerFactory mHandlerFactory;

    public abstract void onProgress(int progress);

    private Dialog progressDialog;

    private Context context;

    //构造
    protected FileUploadObserver(Context context, RxErrorHandler rxErrorHandler) {
        mHandlerFactory = rxErrorHandler.getHandlerFactory();
        this.context = context;
    }

    @Override
    protected void onStart() {
        super.onStart();
        DialogUtils.getInstances().showDialogForUpload(context);
    }

    @Override
    public void onNext(T t) {
        onUploadSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        DialogUtils.getInstances().cancel();
        mHandlerFactory.handleError(e);
        onUploadFail(e);
    }

    @Override
    public void onComplete() {
        DialogUtils.getInstances().cancel();
    }

    /**
     * 上传成功的回调
     */
    public abstract void onUploadSuccess(T t);


    /**
     * 上传失败回调
     */
    public abstract void onUploadFail(Throwable e);

    /**
     * 包装的上传进度监听
     */
    public void onProgressChange(long bytesWritten, long contentLength) {
        // Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives 51200 /
        // 2048 = 25. contentLength must be nonzero, since this is long division.
        onProgress((int) (100 * bytesWritten / contentLength));
    }
}
