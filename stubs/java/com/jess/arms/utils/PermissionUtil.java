// Stand-in for MVPArms' PermissionUtil (com.jess.arms.utils): asks for permissions through RxPermissions and
// reports success, refusal, or refusal with "never ask again".
package com.jess.arms.utils;

import android.Manifest;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class PermissionUtil {

    private PermissionUtil() {
    }

    public interface RequestPermission {
        void onRequestPermissionSuccess();

        void onRequestPermissionFailure(List<String> permissions);

        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }

    public static void requestPermission(final RequestPermission requestPermission, RxPermissions rxPermissions,
                                         final RxErrorHandler errorHandler, String... permissions) {
        if (permissions == null || permissions.length == 0) {
            return;
        }
        List<String> needRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (!rxPermissions.isGranted(permission)) {
                needRequest.add(permission);
            }
        }
        if (needRequest.isEmpty()) {
            requestPermission.onRequestPermissionSuccess();
            return;
        }
        rxPermissions.requestEach(needRequest.toArray(new String[0]))
                .buffer(needRequest.size())
                .subscribe(new Observer<List<Permission>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<Permission> permissions) {
                        List<String> failurePermissions = new ArrayList<>();
                        List<String> askNeverAgainPermissions = new ArrayList<>();
                        for (Permission p : permissions) {
                            if (!p.granted) {
                                if (p.shouldShowRequestPermissionRationale) {
                                    failurePermissions.add(p.name);
                                } else {
                                    askNeverAgainPermissions.add(p.name);
                                }
                            }
                        }
                        if (failurePermissions.size() > 0) {
                            requestPermission.onRequestPermissionFailure(failurePermissions);
                        }
                        if (askNeverAgainPermissions.size() > 0) {
                            requestPermission.onRequestPermissionFailureWithAskNeverAgain(askNeverAgainPermissions);
                        }
                        if (failurePermissions.size() == 0 && askNeverAgainPermissions.size() == 0) {
                            requestPermission.onRequestPermissionSuccess();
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

    public static void externalStorage(RequestPermission requestPermission, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        requestPermission(requestPermission, rxPermissions, errorHandler, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
