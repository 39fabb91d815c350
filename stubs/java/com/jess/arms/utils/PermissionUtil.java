// Stand-in for MVPArms' PermissionUtil (com.jess.arms.utils): asks for permissions through RxPermissions and
// reports success, refusal, or refusal with "never ask again".
package com.jess.arms.utils;

import android.Manifest;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.Collections;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Asks for external-storage write access. Access already held or granted goes to success. A
 * refusal that shows a rationale goes to failure, and any other refusal goes to ask-never-again.
 * Stream errors go to the error handler.
 */
public class PermissionUtil {

    private PermissionUtil() {
    }

    public interface RequestPermission {
        void onRequestPermissionSuccess();

        void onRequestPermissionFailure(List<String> permissions);

        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }

    public static void externalStorage(final RequestPermission requestPermission, RxPermissions rxPermissions,
                                       final RxErrorHandler errorHandler) {
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (rxPermissions.isGranted(permission)) {
            requestPermission.onRequestPermissionSuccess();
            return;
        }
        rxPermissions.requestEach(permission)
                .subscribe(new Observer<Permission>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Permission p) {
                        if (p.granted) {
                            requestPermission.onRequestPermissionSuccess();
                        } else if (p.shouldShowRequestPermissionRationale) {
                            requestPermission.onRequestPermissionFailure(Collections.singletonList(p.name));
                        } else {
                            requestPermission.onRequestPermissionFailureWithAskNeverAgain(Collections.singletonList(p.name));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorHandler.getHandlerFactory().handleError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
