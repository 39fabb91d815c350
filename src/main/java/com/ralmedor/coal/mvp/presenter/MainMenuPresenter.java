/*
 * Loads the signed-in user's data for the main menu screen. getLoginUser() fetches the login user
 * and, on success, passes its data to JPushUtil to set push tags. getUser() fetches the user info
 * and stores the principal and organization fields in SharedPreferences through saveUserInfo().
 * Only after that does it call the view's initFragments(), so the fragments can read those keys.
 * Both requests run on the io scheduler and deliver on the main thread, bound to the view's
 * lifecycle. Both retry on error, with getUser() allowed far more retries than getLoginUser().
 */
package com.ralmedor.coal.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.ralmedor.coal.mvp.contract.MainMenuContract;
import com.ralmedor.coal.mvp.model.entity.LoginUserVO;
import com.ralmedor.coal.mvp.model.entity.UserInfoVO;
import com.ralmedor.coal.utils.JPushUtil;
import com.ralmedor.commonsdk.core.DialogErrorHandleSubscriber;
import com.ralmedor.commonsdk.utils.DebugUtil;
import com.ralmedor.commonsdk.utils.SharedPreferencesUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

@ActivityScope
public class MainMenuPresenter extends BasePresenter<MainMenuContract.Model, MainMenuContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    AppManager mAppManager;

    @Inject
    public MainMenuPresenter(MainMenuContract.Model model, MainMenuContract.View rootView) {
        super(model, rootView);
    }

    /**
     * forceUpdate is passed to the model unchanged.
     */
    public void getLoginUser(boolean forceUpdate) {
        mModel.getLoginUser(forceUpdate).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(10, 20))                                     //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new DialogErrorHandleSubscriber<LoginUserVO>(mErrorHandler) {
                    @Override
                    public void onNext(LoginUserVO vo) {
                        super.onNext(vo);
                        // This runs on the main thread after the base subscriber's onNext.
                        setJpushInfo(vo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // This is reached only after every retry has failed. The toast uses the
                        // view's activity, so the view must still be attached.
                        ArmsUtils.makeText(mRootView.getActivity(), "获取用户信息失败！");
                        DebugUtil.show(e.getMessage());
                    }
                });
    }

    /**
     * Any exception is caught and printed, including a null vo or a failure inside JPushUtil. A
     * failing tag update therefore never reaches the subscriber's onError, and nothing is retried.
     */
    private void setJpushInfo(LoginUserVO vo) {
        try {
            if (vo.isSuccess()) {
                //设置极光标签
                JPushUtil.setJPushTags(mRootView.getActivity(), vo.getData());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void getUser(boolean forceUpdate) {
        mModel.getUserInfo(forceUpdate).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1000, 20))                                     //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new DialogErrorHandleSubscriber<UserInfoVO>(mErrorHandler) {
                    @Override
                    public void onNext(UserInfoVO vo) {
                        super.onNext(vo);
                        try {
                            // saveUserInfo() runs first so that initFragments() sees the fresh
                            // keys. saveUserInfo() catches its own exceptions, so initFragments()
                            // still runs even when storing stops partway.
                            saveUserInfo(vo);
                            mRootView.initFragments();

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After the retries run out, the failure is only logged. initFragments()
                        // is not called in that case.
                        DebugUtil.show(e.getMessage());
                    }
                });
    }

    /**
     * 说明：由从okHttp获取后台json字符串获取用户信息
     */
    private void saveUserInfo(ResponseBody body) {
        try {
            String strJson = body.string();
            String id, loginId, username, realName;
            String organName, organCode, organId, organKind;
            List<String> authorityList = new ArrayList<>();
            JSONObject jsonObject = new JSONObject(strJson);
            JSONObject principalJsonObject = jsonObject.getJSONObject("principal");
            id = principalJsonObject.getString("id");
            loginId = principalJsonObject.getString("loginId");
            username = principalJsonObject.getString("username");
            realName = principalJsonObject.getString("realName");

            //JSONArray包含多个对象的数组
            JSONArray jsonArray = principalJsonObject.getJSONArray("authorities");
            for (int i = 0; i < jsonArray.length(); i++) {
                //json对象数组
                JSONObject childObject = (JSONObject) jsonArray.get(i);
                String authority = childObject.getString("authority");
                authorityList.add(authority);
            }

            JSONObject organJsonObject = principalJsonObject.getJSONObject("nhsOrganEntity");
            organId = organJsonObject.getString("organId");
            organName = organJsonObject.getString("organName");
            organCode = organJsonObject.getString("organCode");
            organKind = organJsonObject.getString("organKind");

            SharedPreferencesUtils.setParam(mRootView.getActivity(), "userId", id);
            SharedPreferencesUtils.setParam(mRootView.getActivity(), "loginId", loginId);
            SharedPreferencesUtils.setParam(mRootView.getActivity(), "username", username);
            SharedPreferencesUtils.setParam(mRootView.getActivity(), "realName", realName);
            SharedPreferencesUtils.setParam(mRootView.getActivity(), "organKind", organKind);
            if (organKind != null && !organKind.equals("1")) {
                SharedPreferencesUtils.setParam(mRootView.getActivity(), "myPsId", organId);
                SharedPreferencesUtils.setParam(mRootView.getActivity(), "myPsName", organName);
            }
            SharedPreferencesUtils.setParam(mRootView.getActivity(), "organId", organId);
            SharedPreferencesUtils.setParam(mRootView.getActivity(), "organName", organName);
            SharedPreferencesUtils.setParam(mRootView.getActivity(), "organCode", organCode);
            //行政区划adCode
            if (organCode != null) {
                SharedPreferencesUtils.setParam(mRootView.getActivity(), "spKeyMyAdCode", formatOrganCode(organCode));
            }
            String userIdentity = "";
            for (String s : authorityList) {
                userIdentity += s;
            }
            SharedPreferencesUtils.setParam(mRootView.getActivity(), "userIdentity", userIdentity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All values are read before any key is written. A null principal, authority list or
     * organization bean throws before the first write, leaving every stored key as it was. A
     * failure later on stops partway: for example, an organCode shorter than 2 characters throws
     * inside formatOrganCode(), after userId through organCode are written, so spKeyMyAdCode and
     * userIdentity keep their earlier values.
     */
    private void saveUserInfo(UserInfoVO vo) {
        try {
            String id, loginId, username, realName;
            String organName, organCode, organId, organKind;
            List<String> authorityList = new ArrayList<>();

            UserInfoVO.PrincipalBeanX principalBean = vo.getPrincipal();
            id = principalBean.getId();
            loginId = principalBean.getLoginId();
            username = principalBean.getUsername();
            realName = principalBean.getRealName();


            List<UserInfoVO.PrincipalBeanX.AuthoritiesBeanXX> authoritiesBeanXESList = principalBean.getAuthorities();
            for (int i = 0; i < authoritiesBeanXESList.size(); i++) {
                authorityList.add(authoritiesBeanXESList.get(i).getAuthority());
            }

            UserInfoVO.PrincipalBeanX.NhsOrganEntityBeanX organBean = principalBean.getNhsOrganEntity();
            organId = organBean.getOrganId();
            organName = organBean.getOrganName();
            organCode = organBean.getOrganCode();
            organKind = organBean.getOrganKind();

            SharedPreferencesUtils.setParam(mRootView.getActivity(), "userId", id);
            SharedPreferencesUtils.setParam(mRootView.getActivity(), "loginId", loginId);
            SharedPreferencesUtils.setParam(mRootView.getActivity(), "username", username);
            SharedPreferencesUtils.setParam(mRootView.getActivity(), "realName", realName);
            SharedPreferencesUtils.setParam(mRootView.getActivity(), "organKind", organKind);
            // myPsId and myPsName are written only when organKind is non-null and not "1".
            // Otherwise they are not cleared and keep whatever was stored before.
            if (organKind != null && !organKind.equals("1")) {
                SharedPreferencesUtils.setParam(mRootView.getActivity(), "myPsId", organId);
                SharedPreferencesUtils.setParam(mRootView.getActivity(), "myPsName", organName);
            }
            SharedPreferencesUtils.setParam(mRootView.getActivity(), "organId", organId);
            SharedPreferencesUtils.setParam(mRootView.getActivity(), "organName", organName);
            SharedPreferencesUtils.setParam(mRootView.getActivity(), "organCode", organCode);
            //行政区划adCode
            if (organCode != null) {
                SharedPreferencesUtils.setParam(mRootView.getActivity(), "spKeyMyAdCode", formatOrganCode(organCode));
            }
            // Authorities are joined with no separator, so ["A", "B"] becomes "AB". An empty list
            // stores an empty string.
            String userIdentity = "";
            for (String s : authorityList) {
                userIdentity += s;
            }
            SharedPreferencesUtils.setParam(mRootView.getActivity(), "userIdentity", userIdentity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the last two characters, then cuts the result to 12 characters or pads it on the right
     * with "0" up to 12. For example, "1234567890" becomes "12345678" and then "123456780000"; a
     * 16-character code becomes 14 characters and then keeps its first 12. A code shorter than 2
     * characters makes substring throw StringIndexOutOfBoundsException, and saveUserInfo() catches
     * it.
     */
    private String formatOrganCode(String organCode) {
        String strJigoucodeOld = organCode.substring(0, organCode.length() - 2); //原机构代码去掉后2位
        final int codeSourceLen = strJigoucodeOld.length();

        final int codeTargetLen = 12;
        String strTemp = strJigoucodeOld;

        // A result of exactly 12 characters is returned unchanged.
        if (codeSourceLen == codeTargetLen) {

        } else if (codeSourceLen > codeTargetLen) {
            strTemp = strTemp.substring(0, codeTargetLen);
        } else {
            //小于12位, 加0
            for (int i = 0; i < codeTargetLen - codeSourceLen; i++) {
                strTemp += "0";
            }
        }
        return strTemp;
    }

    @Override
    public void onDestroy() {
        // After this, the three injected fields are null. They are not used again once the
        // presenter is destroyed.
        super.onDestroy();
        this.mApplication = null;
        this.mAppManager = null;
        this.mErrorHandler = null;
    }
}
