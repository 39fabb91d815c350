/*
 * Loading-dialog observer: it shows a dialog when the subscription starts and closes it when the
 * stream completes or fails, then passes the error to the handler factory taken from the given
 * RxErrorHandler. The dialog is keyed by this observer's toString(), so onStart, onComplete and
 * onError must all produce the same string for the cancel to match the show. Subclasses supply
 * onNext.
 */
package com.ralmedor.commonsdk.core;

import com.ralmedor.commonsdk.utils.DialogUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DefaultObserver;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandlerFactory;

public abstract class DialogErrorHandleSubscriber<T> extends DefaultObserver<T> {

    private ErrorHandlerFactory mHandlerFactory;
    /**
     * Package-private and true by default, so the one-argument constructor shows the dialog.
     */
    boolean showDialog = true;
    private boolean cancelable;
    private String id;

    public DialogErrorHandleSubscriber(RxErrorHandler rxErrorHandler) {
        this.mHandlerFactory = rxErrorHandler.getHandlerFactory();
        this.cancelable = true;
    }
    /**
     * The dialog is always cancelable here.
     */
    public DialogErrorHandleSubscriber(RxErrorHandler rxErrorHandler, boolean showDialog) {
        this.mHandlerFactory = rxErrorHandler.getHandlerFactory();
        this.showDialog = showDialog;
        this.cancelable = true;
    }
    /**
     * Here the caller also says whether the dialog is cancelable.
     */
    public DialogErrorHandleSubscriber(RxErrorHandler rxErrorHandler, boolean showDialog,boolean cancelable) {
        this.mHandlerFactory = rxErrorHandler.getHandlerFactory();
        this.showDialog = showDialog;
        this.cancelable = cancelable;
    }
    @Override
    protected void onStart() {
        super.onStart();

        if (showDialog) {
            DialogUtils.getInstances().showDialog(this.toString(),cancelable);
        }

    }

    @Override
    public void onComplete() {
        if (showDialog) {
            DialogUtils.getInstances().cancel(this.toString());
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // Runs even when showDialog is false, and before the error is handed on, so the dialog is
        // closed before the error handler gives its own feedback.
        DialogUtils.getInstances().cancel(this.toString());
        e.printStackTrace();
        mHandlerFactory.handleError(e);

    }

    @Override
    public void onNext(T t) {
    }

}
