/*
 * Changes the logged-in user's password for a fragment-scoped screen. changePassword reads the
 * stored user id and sends it with the new password through the model on the io scheduler,
 * retrying a failure once. On the main thread, a response shows a toast, clears the saved user
 * data, opens the login screen and closes all activities. A failure shows an error toast.
 * onDestroy drops the injected references.
 */
package com.ralmedor.coal.mvp.presenter;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.ralmedor.coal.mvp.contract.PersonContract;
import com.ralmedor.coal.utils.ClearUserInfoUtil;
import com.ralmedor.commonsdk.core.DialogErrorHandleSubscriber;
import com.ralmedor.commonsdk.utils.SharedPreferencesUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.ResponseBody;

@FragmentScope
public class PersonPresenter extends BasePresenter<PersonContract.Model, PersonContract.View> {
    /**
     * These fields are set by PersonPresenter_MembersInjector after construction, and onDestroy
     * sets them back to null.
     */
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public PersonPresenter(PersonContract.Model model, PersonContract.View rootView) {
        super(model, rootView);
    }

    public void changePassword(String password) {
        // The id is read from shared preferences under "userId" with a default, and the request
        // goes out either way. This needs mRootView.getActivity() to be non-null when the method
        // is called.
        String userId = SharedPreferencesUtils.getParam(mRootView.getActivity(), "userId", "")
                .toString();

        mModel.changePassword(userId, password)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 10))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new DialogErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody s) {
                        super.onNext(s);
                        ArmsUtils.makeText(mRootView.getActivity(), "修改成功，请重新登陆！");
                        // The saved user data and the refresh token are cleared before navigation,
                        // so the login screen opens without stored credentials.
                        ClearUserInfoUtil.clearUserInfoIncludeRefreshToken(mRootView.getActivity());
                        ARouter.getInstance()
                                .build("/coal/CoalLoginActivity")
                                .navigation(mRootView.getActivity());
                        // Runs after navigation has started, so the activity from mRootView can
                        // still serve as the navigation context.
                        ArmsUtils.killAll();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ArmsUtils.makeText(mRootView.getActivity(), "修改失败！请联系管理员！");
                    }
                });
    }


    /**
     * Calls the base cleanup first, then releases the injected objects. changePassword should not
     * be called after this, because mErrorHandler is now null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mApplication = null;
        this.mAppManager = null;
        this.mErrorHandler = null;
    }
}
