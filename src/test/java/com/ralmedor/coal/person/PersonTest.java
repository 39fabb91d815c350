package com.ralmedor.coal.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.ralmedor.attachment.activity.AllFileDisplayActivity;
import com.ralmedor.coal.CoalTestSupport;
import com.ralmedor.coal.R;
import com.ralmedor.coal.mvp.ui.activity.CoalLoginActivity;
import com.ralmedor.coal.mvp.ui.activity.MainMenuActivity;
import com.ralmedor.commonres.view.NoScrollViewPager;
import com.ralmedor.commonsdk.core.Constants;
import com.ralmedor.commonsdk.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PersonTest extends CoalTestSupport {
    private static final String NEW_PASSWORD = "Newpass#2025";

    private Activity host;

    @Before
    public void openPersonTab() {
        signIn();
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        NoScrollViewPager pager = menu.findViewById(R.id.view_pager);
        waitUntil(() -> pager.getAdapter() != null);
        pager.setCurrentItem(3);
        ShadowLooper.idleMainLooper();
        host = menu;
    }

    private Dialog clickForDialog(int rowId) {
        host.findViewById(rowId).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    private static void typePasswords(Dialog dialog, String first, String second) {
        ((EditText) dialog.findViewById(R.id.et_password1)).setText(first);
        ((EditText) dialog.findViewById(R.id.et_password2)).setText(second);
    }

    @Test
    public void showsRealNameAndVersion() {
        assertEquals("张建国", ((TextView) host.findViewById(R.id.Person_name)).getText().toString());
        assertEquals("当前版本：V1.0.0", ((TextView) host.findViewById(R.id.tv_nowVersion)).getText().toString());
    }

    @Test
    public void changedPasswordSignsInAndTheOldOneNoLonger() {
        try {
            Dialog dialog = clickForDialog(R.id.ll_changePwd);
            typePasswords(dialog, NEW_PASSWORD, NEW_PASSWORD);
            dialog.findViewById(R.id.btn_ok).performClick();
            waitUntil(() -> ShadowToast.showedToast("修改成功，请重新登陆！"));
            assertEquals("", Constants.TOKEN);
            assertEquals("", SharedPreferencesUtils.getParam(app, "refreshToken", "x"));
            assertEquals(CoalLoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            CoalLoginActivity login = Robolectric.buildActivity(CoalLoginActivity.class).setup().get();
            ((EditText) login.findViewById(R.id.et_login_username)).setText(USER);
            ((EditText) login.findViewById(R.id.et_login_password)).setText(PASSWORD);
            login.findViewById(R.id.btn_login).performClick();
            waitUntil(() -> ShadowToast.showedToast("账号或密码错误"));
            ((EditText) login.findViewById(R.id.et_login_password)).setText(NEW_PASSWORD);
            login.findViewById(R.id.btn_login).performClick();
            waitUntil(login::isFinishing);
        } finally {
            restorePassword();
        }
    }

    @Test
    public void passwordDialogRefusesBadOrUnconfirmedEntries() {
        Dialog dialog = clickForDialog(R.id.ll_changePwd);
        typePasswords(dialog, "abcdefgh", "abcdefgh");
        dialog.findViewById(R.id.btn_ok).performClick();
        assertTrue(ShadowToast.showedToast("请输入符合密码规范的密码！"));

        ShadowToast.reset();
        typePasswords(dialog, NEW_PASSWORD, NEW_PASSWORD + "1");
        assertTrue(ShadowToast.showedToast("两次输入的密码不同！"));

        // a confirmed entry edited afterwards, or a new dialog, needs the confirmation again
        typePasswords(dialog, NEW_PASSWORD, NEW_PASSWORD);
        ShadowToast.reset();
        ((EditText) dialog.findViewById(R.id.et_password1)).setText(NEW_PASSWORD + "x");
        dialog.findViewById(R.id.btn_ok).performClick();
        assertTrue(ShadowToast.showedToast("请输入符合密码规范的密码！"));
        typePasswords(dialog, NEW_PASSWORD, NEW_PASSWORD);
        dialog.dismiss();
        Dialog again = clickForDialog(R.id.ll_changePwd);
        ShadowToast.reset();
        ((EditText) again.findViewById(R.id.et_password1)).setText(NEW_PASSWORD);
        again.findViewById(R.id.btn_ok).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowToast.showedToast("请输入符合密码规范的密码！"));
        assertEquals(PASSWORD, passwordOnServer());
    }

    @Test
    public void logOutClearsTheSessionAndOpensLogin() {
        Dialog dialog = clickForDialog(R.id.ll_quitButton);
        assertEquals("退出系统", ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText().toString());
        dialog.findViewById(R.id.btn_ok).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("", Constants.TOKEN);
        for (String key : new String[]{"token", "refreshToken", "userId", "realName", "organKind"}) {
            assertEquals(key, "", SharedPreferencesUtils.getParam(app, key, "x"));
        }
        assertEquals(CoalLoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(host.isFinishing());
    }

    @Test
    public void manualUpdateCheckOffersTheNewVersion() {
        System.setProperty("coal.server.version", "2.1.0");
        try {
            host.findViewById(R.id.ll_update).performClick();
            waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_change) != null);
            TextView change = ShadowDialog.getLatestDialog().findViewById(R.id.tv_change);
            assertTrue(change.getText().toString().startsWith("最新版本：2.1.0"));
        } finally {
            System.clearProperty("coal.server.version");
        }
    }

    @Test
    public void userGuideIsCopiedOutAndShown() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host.findViewById(R.id.ll_guide).performClick();
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(AllFileDisplayActivity.class.getName(), intent.getComponent().getClassName());
        Activity viewer = Robolectric.buildActivity(AllFileDisplayActivity.class, intent).setup().get();
        assertEquals("coal_introduction.doc", ((TextView) viewer.findViewById(R.id.tv_fileDisplay_name)).getText().toString());
        assertTrue(((TextView) viewer.findViewById(R.id.tv_fileDisplay_content)).getText().toString().startsWith("秸秆燃煤巡查 使用说明"));
    }

    @Test
    public void feedbackGetsTheUserAndOpens() throws Exception {
        int opened = FeedbackAPI.getOpenedCount();
        host.findViewById(R.id.ll_feedback).performClick();
        assertEquals("张建国", FeedbackAPI.getUserNick());
        assertEquals(USER, FeedbackAPI.getAppExtInfo().getString("loginId"));
        assertEquals("100001", FeedbackAPI.getAppExtInfo().getString("userId"));
        assertEquals(opened + 1, FeedbackAPI.getOpenedCount());
    }

    /** Which of the two passwords the server takes now. */
    private static String passwordOnServer() {
        return token(PASSWORD) != null ? PASSWORD : NEW_PASSWORD;
    }

    private static String token(String password) {
        Request request = new Request.Builder().url(Constants.BASEURLFORLOGIN + "sys/oauth/token")
                .post(new okhttp3.FormBody.Builder().add("client_id", "mob").add("client_secret", "mob")
                        .add("grant_type", "password").add("username", USER).add("password", password).build())
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.isSuccessful()
                    ? new com.google.gson.JsonParser().parse(response.body().string()).getAsJsonObject().get("access_token").getAsString()
                    : null;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Puts the seed password back, so the other tests sign in as before. */
    private static void restorePassword() {
        String token = token(NEW_PASSWORD);
        if (token == null) {
            return;
        }
        Request request = new Request.Builder().url(Constants.BASEURLFORLOGIN + "sys/res/sys/user/reset/password")
                .header("Authorization", "bearer " + token)
                .post(RequestBody.create(MediaType.get("application/json; charset=utf-8"),
                        "{\"newPassword\":\"" + PASSWORD + "\",\"userId\":\"100001\"}"))
                .build();
        try (Response ignored = new OkHttpClient().newCall(request).execute()) {
            // the seed password holds again
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
