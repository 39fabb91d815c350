/*
 * Drives a login screen in an MVP setup: it reads credentials from the view, sends them through
 * one of four model login calls on an IO thread, and on success stores the remember and auto-login
 * choices, and for three of the flows the tokens, before routing to the next screen with ARouter
 * and finishing the current activity. Each constructor ends in onStart, which attaches the
 * presenter and a lifecycle-aware model to the view's lifecycle and registers with the event bus;
 * onDestroy reverses that, clears queued subscriptions and drops its references. The injected
 * LoginUser is one shared object that every login request overwrites in place. The token-based
 * flows also write the static Constants.USERID and Constants.TOKEN. Base URL changes, token
 * storage and a permission-gated update check that enables or disables login go through the same
 * model and view.
 */
package com.ralmedor.commonbusiness.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.net.ParseException;
import android.os.Bundle;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.RxLifecycleUtils;
import com.ralmedor.commonbusiness.R;
import com.ralmedor.commonbusiness.UpdatePlugin.CheckUpdateUtil;
import com.ralmedor.commonbusiness.mvp.contract.CommonLoginContract;
import com.ralmedor.commonbusiness.mvp.model.entity.LoginUser;
import com.ralmedor.commonbusiness.mvp.model.entity.RefreshTokenBean;
import com.ralmedor.commonsdk.core.Constants;
import com.ralmedor.commonsdk.core.DialogErrorHandleSubscriber;
import com.ralmedor.commonsdk.utils.DebugUtil;
import com.ralmedor.commonsdk.utils.DialogUtils;
import com.ralmedor.commonsdk.utils.JsonUtil;
import com.ralmedor.commonsdk.utils.SharedPreferencesUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * 用于基础数据等功能模块的登陆presenter
 */
@ActivityScope
public class CommonLoginPresenter<M extends CommonLoginContract.Model, V extends CommonLoginContract.View> implements IPresenter, LifecycleObserver {

    /**
     * Uses the runtime class, so a subclass reports its own simple name rather than this class's.
     */
    protected final String TAG = this.getClass().getSimpleName();
    /**
     * Set only by the constructors and set to null in onDestroy; every request method dereferences
     * it, so none of them may run after onDestroy or with the constructor that does not take a
     * model.
     */
    protected M mModel;
    /**
     * Every method here goes through this view, mostly through its Activity, for string-resource
     * keys, toasts and navigation.
     */
    protected V mRootView;
    /**
     * Passed to each login subscriber and to the storage permission request, so errors from both
     * go through the same handler.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    AppManager mAppManager;
    /**
     * Created only on the first addDispose and set to null in onDestroy; the login requests do not
     * use it, because they are bound to the view lifecycle instead.
     */
    protected CompositeDisposable mCompositeDisposable;
    /**
     * A single injected instance that each request mutates: the login methods overwrite the login
     * id and password just before sending, so its values after a call are those of the last
     * attempt.
     */
    @Inject
    LoginUser mUser;

    /**
     * Leaves model and view null, so onStart can only register with the event bus; the lifecycle
     * observers are never added on this path.
     */
    public CommonLoginPresenter() {
        onStart();
    }

    /**
     * The null checks run before the assignments and onStart, because onStart reads both fields to
     * decide which lifecycle observers to add.
     */
    @Inject
    public CommonLoginPresenter(M model, V rootView) {
        Preconditions.checkNotNull(model, "%s cannot be null", IModel.class.getName());
        Preconditions.checkNotNull(rootView, "%s cannot be null", IView.class.getName());
        this.mModel = model;
        this.mRootView = rootView;
        onStart();
    }

    /**
     * With no model, onStart skips the model observer, and any method that calls mModel fails on
     * this path.
     */
    public CommonLoginPresenter(V rootView) {
        Preconditions.checkNotNull(rootView, "%s cannot be null", IView.class.getName());
        this.mRootView = rootView;
        onStart();
    }

    /**
     * The model is observed only when the view is a LifecycleOwner, since the model is attached to
     * the view's lifecycle and has none of its own to use.
     */
    @Override
    public void onStart() {
        if (mRootView != null && mRootView instanceof LifecycleOwner) {
            ((LifecycleOwner) mRootView).getLifecycle().addObserver(this);
            if (mModel != null && mModel instanceof LifecycleObserver) {
                ((LifecycleOwner) mRootView).getLifecycle().addObserver((LifecycleObserver) mModel);
            }
        }
        // useEventBus returns true here, so every instance registers and onDestroy must run to
        // unregister it.
        if (useEventBus())//如果要使用eventbus请将此方法返回true
            EventBusManager.getInstance().register(this);//注册到事件主线
    }

    /**
     * Unregisters first so no event reaches the presenter while it is being torn down, then clears
     * subscriptions and destroys the model before nulling the references those steps still need.
     */
    @Override
    public void onDestroy() {
        if (useEventBus())//如果要使用eventbus请将此方法返回true
            EventBusManager.getInstance().unregister(this);//注销到事件主线
        // Only clears what was added through addDispose; the login and token requests end through
        // RxLifecycleUtils.bindToLifecycle instead.
        unDispose();//解除订阅
        if (mModel != null)
            mModel.onDestroy();//释放资源
        // mUser and mApplication are not cleared here, only the fields listed.
        this.mModel = null;
        this.mRootView = null;
        this.mCompositeDisposable = null;
        this.mErrorHandler = null;
        this.mAppManager = null;
    }

    /**
     * 将 {@link Disposable} 添加到 {@link CompositeDisposable} 中统一管理
     * 可在任何地方调用 {@link #addDispose(Disposable)} 添加 {@link Disposable}
     * 在 {@link #onDestroy()} 使用 {@link CompositeDisposable#clear()} 保证 {@link Activity} 退出后解除订阅
     *
     * @param disposable
     */
    public void addDispose(Disposable disposable) {
        // A later addDispose after onDestroy or before any use simply starts a new container.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public void unDispose() {
        if (mCompositeDisposable != null) {
            // clear disposes the members but keeps the container usable, unlike dispose, which
            // would reject later additions.
            mCompositeDisposable.clear();
        }
    }

    /**
     * Fills the login form from stored settings, each looked up under a key taken from a string
     * resource: with the remember flag set it restores name and password and then checks the
     * auto-login flag; without it the form is cleared and auto-login is never looked at.
     */
    public void setRememberInfo() {
        if (mModel.IsRemember(mRootView.getActivity().getString(R.string.cb_rememberUserInfo))) {
            mRootView.setRememberInfoChecked();
            mRootView.setUserName(mModel.getSpString(mRootView.getActivity().getString(R.string.cb_loginUserName)));
            mRootView.setPassword(mModel.getSpString(mRootView.getActivity().getString(R.string.cb_loginUserPwd)));
            if (mModel.isAutoLogin(mRootView.getActivity().getString(R.string.cb_autoLogin))) {
                mRootView.setAutoLoginChecked();
                // On auto-login the view is asked to perform the login button click, so a login
                // request starts from here with the restored credentials and no user input.
                mRootView.LoginButtonPerformClick();
            } else {
                mRootView.setAutoLoginUnChecked();
            }
        } else {
            mRootView.setRememberInfoUnChecked();
            // Clears the fields as well as the checkbox, so no stale text remains when nothing is
            // remembered.
            mRootView.clearUserInfo();
        }
    }

    public void clearUserName() {
        mRootView.clearUserName();
    }

    public void clearUserPwd() {
        mRootView.clearUserPwd();
    }

    /**
     * Fetches a token on the IO scheduler, delivers it on the main thread and stops with the view
     * lifecycle; only the access token is kept, in shared preferences under the literal key
     * "manualToken".
     */
    public void getManualToken() {
        mModel.getManualToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new DefaultObserver<RefreshTokenBean>() {
                    @Override
                    public void onNext(RefreshTokenBean refreshTokenBean) {
                        SharedPreferencesUtils.setParam(mRootView.getActivity(),"manualToken",refreshTokenBean.getAccess_token());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only printed, so the user sees nothing and no stored token
                        // is changed.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        DebugUtil.show("getManualToken_onComplete");
                    }
                })
        ;
    }

    /**
     * Validates the form, fills mUser, calls model.login, and on a JSON reply holding both tokens
     * saves settings and tokens and routes to the given path with a true jumpFromLogin flag.
     * Example: empty password gives only the "complete your login info" message and no request.
     */
    public void requestLoginOMENT(String routerHubActivity) {
        // Only exactly empty strings are rejected; a field containing spaces passes and is sent.
        if (mRootView.getUserName().equals("") || mRootView.getPassword().equals("")) {
            mRootView.showMessage("请完善登录信息！");
        } else {
            mRootView.showLoading();

            // The shared user object is overwritten before the call, so the success path reads the
            // same id and password back from it when storing them.
            mUser.setSuLoginid(mRootView.getUserName());
            mUser.setSuPasswd(mRootView.getPassword());
            mModel.login(mUser)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new DialogErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                // The body can be read only once; if reading fails the IOException
                                // is only logged, and neither message nor navigation follows.
                                String message = responseBody.string();
                                DebugUtil.show(message);
                                try {
                                    JSONObject jsonObject = new JSONObject(message);
                                    // The JSON field names come from string resources; getString
                                    // throws JSONException when a field is missing, which skips
                                    // all saving and navigation and shows the exception text
                                    // instead.
                                    String accessToken = jsonObject.getString(mRootView.getActivity().getString(R.string.cb_access_token));
                                    String refreshToken = jsonObject.getString(mRootView.getActivity().getString(R.string.cb_refresh_token));
                                    // Shown before any settings are written, so the success
                                    // message appears even if a later step throws.
                                    mRootView.showSuccessMessage("登录成功");
                                    //记住用户名密码
                                    if (mRootView.getRememberInfoCheckStatus()) {
                                        mModel.rememberCheckStatus(mRootView.getActivity().getString(R.string.cb_rememberUserInfo), true);
                                        mModel.rememberUserName(mRootView.getActivity().getString(R.string.cb_loginUserName), mUser.getSuLoginid());
                                        mModel.rememberPassword(mRootView.getActivity().getString(R.string.cb_loginUserPwd), mUser.getSuPasswd());
                                    } else {
                                        mModel.rememberCheckStatus(mRootView.getActivity().getString(R.string.cb_rememberUserInfo), false);
                                        mModel.rememberUserName(mRootView.getActivity().getString(R.string.cb_loginUserName), "");
                                        mModel.rememberPassword(mRootView.getActivity().getString(R.string.cb_loginUserPwd), "");
                                    }
                                    // Auto-login is stored whether or not remember is checked, but
                                    // setRememberInfo reads it only when remember is set.
                                    if (mRootView.getAutoLoginCheckStatus()) {
                                        mModel.rememberCheckStatus(mRootView.getActivity().getString(R.string.cb_autoLogin), true);
                                    }else{
                                        mModel.rememberCheckStatus(mRootView.getActivity().getString(R.string.cb_autoLogin), false);
                                    }
                                    // These static values are set before navigating, so they
                                    // already hold the new user and token when the next screen
                                    // opens.
                                    Constants.USERID = mUser.getSuLoginid();
                                    Constants.TOKEN = accessToken;
                                    setToken(accessToken, refreshToken);//记住到本地
                                    //跳转
                                    ARouter.getInstance()
                                            .build(routerHubActivity)
                                            .withBoolean("jumpFromLogin", true)
                                            .navigation(mRootView.getActivity());
                                    // Finishing after starting the route removes the login screen
                                    // from the back stack; the fade transition is set right after
                                    // finish so it applies to this exit.
                                    mRootView.getActivity().finish();
                                    mRootView.getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    ArmsUtils.makeText(mRootView.getActivity(), e.getMessage());
                                }
                            } catch (IOException e) {
                                DebugUtil.show(e.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Closes the dialog keyed by this subscriber's toString, then picks
                            // the first matching message in the order of the checks; any type not
                            // listed keeps the unknown-error text.
                            DialogUtils.getInstances().cancel(this.toString());
                            e.printStackTrace();
                            String errorMsg = "未知错误";
                            if (e instanceof UnknownHostException) {
                                errorMsg = "网络不可用";
                            } else if (e instanceof SocketTimeoutException) {
                                errorMsg = "请求网络超时";
                            } else if (e instanceof HttpException) {
                                HttpException httpException = (HttpException) e;
                                // HTTP failures get their own mapping, which can read the server's
                                // error body.
                                errorMsg = convertStatusCode(httpException);
                            } else if (e instanceof JsonParseException ||
                                    e instanceof ParseException || e instanceof JSONException
                                    || e instanceof JsonIOException) {
                                errorMsg = "数据解析错误";
                            }

                            ArmsUtils.makeText(mRootView.getActivity(), errorMsg);
                        }
                    });
        }
    }

    /**
     * Same flow as requestLoginOMENT, except that clientId and clientSecret are passed with the
     * user to model.loginCommon.
     */
    public void requestLoginCommon(String clientId,String clientSecret,String routerHubActivity) {
        if (mRootView.getUserName().equals("") || mRootView.getPassword().equals("")) {
            mRootView.showMessage("请完善登录信息！");
        } else {
            mRootView.showLoading();

            mUser.setSuLoginid(mRootView.getUserName());
            mUser.setSuPasswd(mRootView.getPassword());
            mModel.loginCommon(mUser,clientId,clientSecret)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new DialogErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                String message = responseBody.string();
                                DebugUtil.show(message);
                                try {
                                    JSONObject jsonObject = new JSONObject(message);
                                    // As in the other token flows, a reply without either token
                                    // field ends in the JSONException branch and nothing is saved.
                                    String accessToken = jsonObject.getString(mRootView.getActivity().getString(R.string.cb_access_token));
                                    String refreshToken = jsonObject.getString(mRootView.getActivity().getString(R.string.cb_refresh_token));
                                    mRootView.showSuccessMessage("登录成功");
                                    //记住用户名密码
                                    if (mRootView.getRememberInfoCheckStatus()) {
                                        mModel.rememberCheckStatus(mRootView.getActivity().getString(R.string.cb_rememberUserInfo), true);
                                        mModel.rememberUserName(mRootView.getActivity().getString(R.string.cb_loginUserName), mUser.getSuLoginid());
                                        mModel.rememberPassword(mRootView.getActivity().getString(R.string.cb_loginUserPwd), mUser.getSuPasswd());
                                    } else {
                                        mModel.rememberCheckStatus(mRootView.getActivity().getString(R.string.cb_rememberUserInfo), false);
                                        mModel.rememberUserName(mRootView.getActivity().getString(R.string.cb_loginUserName), "");
                                        mModel.rememberPassword(mRootView.getActivity().getString(R.string.cb_loginUserPwd), "");
                                    }
                                    if (mRootView.getAutoLoginCheckStatus()) {
                                        mModel.rememberCheckStatus(mRootView.getActivity().getString(R.string.cb_autoLogin), true);
                                    }else{
                                        mModel.rememberCheckStatus(mRootView.getActivity().getString(R.string.cb_autoLogin), false);
                                    }
                                    // Stored as static globals, so a later login from any
                                    // presenter replaces them.
                                    Constants.USERID = mUser.getSuLoginid();
                                    Constants.TOKEN = accessToken;
                                    setToken(accessToken, refreshToken);//记住到本地
                                    //跳转
                                    ARouter.getInstance()
                                            .build(routerHubActivity)
                                            .withBoolean("jumpFromLogin", true)
                                            .navigation(mRootView.getActivity());
                                    mRootView.getActivity().finish();
                                    mRootView.getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    ArmsUtils.makeText(mRootView.getActivity(), e.getMessage());
                                }
                            } catch (IOException e) {
                                DebugUtil.show(e.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Same error mapping as the other login flows; only the model call
                            // differs.
                            DialogUtils.getInstances().cancel(this.toString());
                            e.printStackTrace();
                            String errorMsg = "未知错误";
                            if (e instanceof UnknownHostException) {
                                errorMsg = "网络不可用";
                            } else if (e instanceof SocketTimeoutException) {
                                errorMsg = "请求网络超时";
                            } else if (e instanceof HttpException) {
                                HttpException httpException = (HttpException) e;
                                errorMsg = convertStatusCode(httpException);
                            } else if (e instanceof JsonParseException ||
                                    e instanceof ParseException || e instanceof JSONException
                                    || e instanceof JsonIOException) {
                                errorMsg = "数据解析错误";
                            }

                            ArmsUtils.makeText(mRootView.getActivity(), errorMsg);
                        }
                    });
        }
    }

    /**
     * Same validation, token parsing and error handling, but the user name is stored whatever the
     * remember box says and the route is the fixed electricity main menu instead of a
     * caller-supplied path.
     */
    public void requestLoginElectricity() {
        if (mRootView.getUserName().equals("") || mRootView.getPassword().equals("")) {
            mRootView.showMessage("请完善登录信息！");
        } else {
            mRootView.showLoading();

            mUser.setSuLoginid(mRootView.getUserName());
            mUser.setSuPasswd(mRootView.getPassword());
            mModel.loginElectricity(mUser)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new DialogErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                String message = responseBody.string();
                                DebugUtil.show(message);
                                try {
                                    JSONObject jsonObject = new JSONObject(message);
                                    String accessToken = jsonObject.getString(mRootView.getActivity().getString(R.string.cb_access_token));
                                    String refreshToken = jsonObject.getString(mRootView.getActivity().getString(R.string.cb_refresh_token));
                                    mRootView.showSuccessMessage("登录成功");
                                    //记住用户名密码
                                    if (mRootView.getRememberInfoCheckStatus()) {
                                        mModel.rememberCheckStatus(mRootView.getActivity().getString(R.string.cb_rememberUserInfo), true);
                                        // Only the password follows the remember box here; the
                                        // name is written unconditionally below.
                                        mModel.rememberPassword(mRootView.getActivity().getString(R.string.cb_loginUserPwd), mUser.getSuPasswd());
                                    } else {
                                        mModel.rememberCheckStatus(mRootView.getActivity().getString(R.string.cb_rememberUserInfo), false);
                                        mModel.rememberPassword(mRootView.getActivity().getString(R.string.cb_loginUserPwd), "");
                                    }
                                    // Runs on both branches, so the last login name stays stored
                                    // even when remember is unchecked.
                                    mModel.rememberUserName(mRootView.getActivity().getString(R.string.cb_loginUserName), mUser.getSuLoginid());
                                    if (mRootView.getAutoLoginCheckStatus()) {
                                        mModel.rememberCheckStatus(mRootView.getActivity().getString(R.string.cb_autoLogin), true);
                                    }else{
                                        mModel.rememberCheckStatus(mRootView.getActivity().getString(R.string.cb_autoLogin), false);
                                    }
                                    Constants.USERID = mUser.getSuLoginid();
                                    Constants.TOKEN = accessToken;
                                    setToken(accessToken, refreshToken);//记住到本地
                                    //跳转
                                    Bundle bundle = new Bundle();
                                    // Both extras are empty strings in a Bundle, unlike the
                                    // boolean jumpFromLogin extra the other flows send.
                                    bundle.putString("jumpFromLogin", "");
                                    bundle.putString("deviceName", "");
                                    ARouter.getInstance()
                                            .build("/electricity/MainMenuActivity")
                                            .with(bundle)
                                            .navigation(mRootView.getActivity());
                                    mRootView.getActivity().finish();
                                    mRootView.getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    ArmsUtils.makeText(mRootView.getActivity(), e.getMessage());
                                }
                            } catch (IOException e) {
                                DebugUtil.show(e.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Error mapping identical to the other flows.
                            DialogUtils.getInstances().cancel(this.toString());
                            e.printStackTrace();
                            String errorMsg = "未知错误";
                            if (e instanceof UnknownHostException) {
                                errorMsg = "网络不可用";
                            } else if (e instanceof SocketTimeoutException) {
                                errorMsg = "请求网络超时";
                            } else if (e instanceof HttpException) {
                                HttpException httpException = (HttpException) e;
                                errorMsg = convertStatusCode(httpException);
                            } else if (e instanceof JsonParseException ||
                                    e instanceof ParseException || e instanceof JSONException
                                    || e instanceof JsonIOException) {
                                errorMsg = "数据解析错误";
                            }

                            ArmsUtils.makeText(mRootView.getActivity(), errorMsg);
                        }
                    });
        }
    }

    /**
     * Stores the given number as the user's SdId before validation, so even a rejected attempt
     * changes mUser. The reply is not token-based: JsonUtil reads a success flag and a message, no
     * tokens or Constants are set, and a false flag just shows the server's message.
     */
    public void requestLoginOnline(String number) {
        mUser.setSdId(number);
        if (mRootView.getUserName().equals("") || mRootView.getPassword().equals("")) {
            mRootView.showMessage("请完善登录信息！");
        } else {
            mRootView.showLoading();

            mUser.setSuLoginid(mRootView.getUserName());
            mUser.setSuPasswd(mRootView.getPassword());
            mModel.loginOnline(mUser)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new DialogErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                String message = responseBody.string();
                                DebugUtil.show(message);
                                // The success flag and message come from JsonUtil with the
                                // activity, so how the reply is read depends on that helper rather
                                // than on fixed field names here.
                                boolean success = JsonUtil.getSuccess(mRootView.getActivity(), message);
                                String msg = JsonUtil.getmsg(mRootView.getActivity(), message);
                                if (success) {
                                    mRootView.showSuccessMessage(msg);
                                    //记住用户名密码
                                    if (mRootView.getRememberInfoCheckStatus()) {
                                        mModel.rememberCheckStatus(mRootView.getActivity().getString(R.string.cb_rememberUserInfo), true);
                                        mModel.rememberUserName(mRootView.getActivity().getString(R.string.cb_loginUserName), mUser.getSuLoginid());
                                        mModel.rememberPassword(mRootView.getActivity().getString(R.string.cb_loginUserPwd), mUser.getSuPasswd());
                                        // The SdId is remembered with name and password and
                                        // cleared to an empty string with them.
                                        mModel.rememberSdId(mRootView.getActivity().getString(R.string.cb_loginSdId), mUser.getSdId());
                                    } else {
                                        mModel.rememberCheckStatus(mRootView.getActivity().getString(R.string.cb_rememberUserInfo), false);
                                        mModel.rememberUserName(mRootView.getActivity().getString(R.string.cb_loginUserName), "");
                                        mModel.rememberPassword(mRootView.getActivity().getString(R.string.cb_loginUserPwd), "");
                                        mModel.rememberSdId(mRootView.getActivity().getString(R.string.cb_loginSdId), "");
                                    }
                                    if (mRootView.getAutoLoginCheckStatus()) {
                                        // Uses the literal key "autoLogin" rather than the string
                                        // resource the other flows use, so setRememberInfo sees
                                        // this value only if that resource resolves to the same
                                        // text.
                                        mModel.rememberCheckStatus("autoLogin", true);
                                    }else{
                                        mModel.rememberCheckStatus("autoLogin", false);
                                    }
                                    //跳转
                                    ARouter.getInstance()
                                            .build("/online/MainMenuActivity")
                                            .withBoolean("jumpFromLogin", true)
                                            .navigation(mRootView.getActivity());
                                    mRootView.getActivity().finish();
                                    mRootView.getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                } else {
                                    // On a false success flag the screen stays open and nothing is
                                    // stored.
                                    mRootView.showErrorMessage(msg);
                                }
                            } catch (IOException e) {
                                DebugUtil.show(e.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Error mapping identical to the other flows.
                            DialogUtils.getInstances().cancel(this.toString());
                            e.printStackTrace();
                            String errorMsg = "未知错误";
                            if (e instanceof UnknownHostException) {
                                errorMsg = "网络不可用";
                            } else if (e instanceof SocketTimeoutException) {
                                errorMsg = "请求网络超时";
                            } else if (e instanceof HttpException) {
                                HttpException httpException = (HttpException) e;
                                errorMsg = convertStatusCode(httpException);
                            } else if (e instanceof JsonParseException ||
                                    e instanceof ParseException || e instanceof JSONException
                                    || e instanceof JsonIOException) {
                                errorMsg = "数据解析错误";
                            }

                            ArmsUtils.makeText(mRootView.getActivity(), errorMsg);
                        }
                    });
        }
    }

    /**
     * Four codes map to fixed texts; any other code tries the JSON error body's error_description.
     * Example: code 401 with {"error_description":"坏的凭证"} gives the wrong-account-or-password
     * text, any other description gives the generic login-failed text.
     */
    private String convertStatusCode(HttpException httpException) {
        String msg;
        if (httpException.code() == 500) {
            msg = "服务器发生错误";
        } else if (httpException.code() == 404) {
            msg = "请求地址不存在";
        } else if (httpException.code() == 403) {
            msg = "请求被服务器拒绝";
        } else if (httpException.code() == 307) {
            msg = "请求被重定向到其他页面";
        } else {
            // Starts from the exception's own message; when it is null the error body is never
            // read and null is returned.
            msg = httpException.message();
            if (msg != null) {
                // Any failure while reading or parsing the body is caught here, leaving msg at the
                // exception's message.
                try {
                    //获取响应体json字符串
                    String errorBody = httpException.response().errorBody().string();
                    //解析错误信息
                    JSONObject jsonMessage = new JSONObject(errorBody);
                    msg = jsonMessage.getString("error_description");

                    // After a successful parse msg is always one of these two texts, so the empty
                    // check below only acts when parsing failed.
                    if ("坏的凭证".equals(msg)) {
                        msg = "账号或密码错误";
                    } else {
                        msg = "登陆失败";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Example: code 401 with an unreadable body and an empty message gives
                // "http错误：401".
                if (msg != null && msg.equals("")) {
                    msg = "http错误：" + httpException.code();
                }
            }
        }
        return msg;
    }

    /**
     * Reads the stored base URL under the resource key and hands it to the view's dialog as its
     * current value.
     */
    public void showChangeUrlDialog() {
        String BaseUrl = mModel.getBaseUrl(mRootView.getActivity().getString(R.string.cb_baseUrl));
        mRootView.showChangeUrlDialog(BaseUrl);
    }

    /**
     * Switches the global domain first so following requests use the new URL at once, then stores
     * it under the same key showChangeUrlDialog reads.
     */
    public void saveNewBaseUrl(String newBaseUrl) {
        RetrofitUrlManager.getInstance().setGlobalDomain(newBaseUrl);
        mModel.rememberBaseUrlSetting(mRootView.getActivity().getString(R.string.cb_baseUrl), newBaseUrl);
    }

    /**
     * Uses the base-URL setting writer as a plain key-value store; the two token keys come from
     * string resources.
     */
    public void setToken(String accessToken, String refreshToken) {
        mModel.rememberBaseUrlSetting(mRootView.getActivity().getString(R.string.cb_token), accessToken);
        mModel.rememberBaseUrlSetting(mRootView.getActivity().getString(R.string.cb_refreshToken), refreshToken);
    }

    /**
     * Asks for external storage permission through the view's RxPermissions; login is enabled only
     * after the request succeeds and the update check has been started, and either refusal
     * disables it.
     */
    public void checkVersionUpdate(Activity activity) {
        //请求外部存储权限
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                //权限请求成功后检查更新
                CheckUpdateUtil.checkUpdate(activity, false);
                mRootView.allowLogin();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                mRootView.showMessage("请求权限失败！");
                mRootView.disallowLogin();
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                mRootView.showMessage("请给予应用相应权限");
                mRootView.disallowLogin();
            }
        }, mRootView.getRxPermissions(), mErrorHandler);
    }

    /**
     * 是否使用eventBus,默认为使用(true)，
     *
     * @return
     */
    public boolean useEventBus() {
        return true;
    }
}
