/*
 * Tests the 我的 tab (PersonFragment) with the seed user signed in. It checks the name and version
 * shown, the password dialog's checks, and a real password change followed by sign-ins with the
 * old and new passwords. It also covers log-out clearing the session and push tags, a manual
 * update check, the user guide opening in the file viewer, and feedback. The password-change test
 * puts the seed password back in a finally block, so the tests that follow can still sign in.
 */
package com.ralmedor.coal.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.google.gson.JsonObject;
import com.ralmedor.attachment.activity.AllFileDisplayActivity;
import com.ralmedor.coal.CoalTestSupport;
import com.ralmedor.coal.R;
import com.ralmedor.coal.mvp.ui.activity.CoalLoginActivity;
import com.ralmedor.coal.mvp.ui.activity.MainMenuActivity;
import com.ralmedor.coal.mvp.ui.fragment.PersonFragment;
import com.ralmedor.commonsdk.core.Constants;
import com.ralmedor.commonsdk.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import cn.jpush.android.api.JPushInterface;

public class PersonTest extends CoalTestSupport {
    /**
     * 12 characters with upper case, lower case, digits and a symbol, so it passes the password
     * rule.
     */
    private static final String NEW_PASSWORD = "Newpass#2025";

    private Activity host;

    @Before
    public void openPersonTab() {
        signIn();
        // The fragment's activity is kept, and every row is found through it.
        host = openTab("我的", PersonFragment.class).getActivity();
    }

    private Dialog clickForDialog(int rowId) {
        host.findViewById(rowId).performClick();
        // Idling lets the click's dialog show before the latest one is taken.
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    private static void typePasswords(Dialog dialog, String first, String second) {
        ((EditText) dialog.findViewById(R.id.et_password1)).setText(first);
        ((EditText) dialog.findViewById(R.id.et_password2)).setText(second);
    }

    @Test
    public void showsRealNameAndVersion() {
        assertEquals("张建国", text(host, R.id.Person_name));
        assertEquals("当前版本：V1.0.0", text(host, R.id.tv_nowVersion));
    }

    @Test
    public void changedPasswordSignsInAndTheOldOneNoLonger() {
        try {
            Dialog dialog = clickForDialog(R.id.ll_changePwd);
            typePasswords(dialog, NEW_PASSWORD, NEW_PASSWORD);
            dialog.findViewById(R.id.btn_ok).performClick();
            waitUntil(() -> ShadowToast.showedToast("修改成功，请重新登陆！"));
            // After success the in-memory token is cleared, and the stored refresh token reads as
            // "" even against the "x" default, so a missing key would fail this check as well.
            assertEquals("", Constants.TOKEN);
            assertEquals("", SharedPreferencesUtils.getParam(app, "refreshToken", "x"));
            assertEquals(CoalLoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            CoalLoginActivity login = Robolectric.buildActivity(CoalLoginActivity.class).setup().get();
            ((EditText) login.findViewById(R.id.et_login_username)).setText(USER);
            ((EditText) login.findViewById(R.id.et_login_password)).setText(PASSWORD);
            login.findViewById(R.id.btn_login).performClick();
            // The old password must now be refused by the server.
            waitUntil(() -> ShadowToast.showedToast("账号或密码错误"));
            ((EditText) login.findViewById(R.id.et_login_password)).setText(NEW_PASSWORD);
            login.findViewById(R.id.btn_login).performClick();
            // The login screen finishes once sign-in with the new password succeeds.
            waitUntil(login::isFinishing);
        } finally {
            // Restores the seed password whatever failed above.
            restorePassword();
        }
    }

    @Test
    public void passwordDialogRefusesBadOrUnconfirmedEntries() {
        Dialog dialog = clickForDialog(R.id.ll_changePwd);
        // Eight lower-case letters are only one kind of character, so the rule check refuses them.
        typePasswords(dialog, "abcdefgh", "abcdefgh");
        dialog.findViewById(R.id.btn_ok).performClick();
        assertTrue(ShadowToast.showedToast("请输入符合密码规范的密码！"));

        ShadowToast.reset();
        // The mismatch toast appears from typing alone, before OK is pressed.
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
        // A fresh dialog does not keep the earlier confirmed pair; with only the first field
        // typed, OK refuses.
        Dialog again = clickForDialog(R.id.ll_changePwd);
        ShadowToast.reset();
        ((EditText) again.findViewById(R.id.et_password1)).setText(NEW_PASSWORD);
        again.findViewById(R.id.btn_ok).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowToast.showedToast("请输入符合密码规范的密码！"));
        // The seed password still yields a token, so none of these attempts reached the server.
        assertTrue("the password holds", token(PASSWORD) != null);
    }

    @Test
    public void logOutClearsTheSessionAndOpensLogin() {
        // signed in with 记住密码 and 自动登录 ticked
        SharedPreferencesUtils.setParam(app, "rememberUserInfo", true);
        SharedPreferencesUtils.setParam(app, "autoLogin", true);
        SharedPreferencesUtils.setParam(app, "loginUserName", USER);
        SharedPreferencesUtils.setParam(app, "loginUserPwd", PASSWORD);
        Dialog dialog = clickForDialog(R.id.ll_quitButton);
        // The log-out row asks for confirmation first, in a dialog titled 退出系统.
        assertEquals("退出系统", ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText().toString());
        dialog.findViewById(R.id.btn_ok).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("", Constants.TOKEN);
        for (String key : new String[]{"token", "refreshToken", "userId", "realName", "organKind"}) {
            // Each session key is stored as "", so the "x" default also catches a key that was
            // removed.
            assertEquals(key, "", SharedPreferencesUtils.getParam(app, key, "x"));
        }
        assertEquals(CoalLoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(host.isFinishing());

        // the login screen fills in the remembered user and waits for the user
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CoalLoginActivity login = Robolectric.buildActivity(CoalLoginActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Remember-password refills the password, but auto-login is switched off, so the screen
        // stays open and does not sign in by itself.
        assertEquals(PASSWORD, text(login, R.id.et_login_password));
        assertFalse(((CheckBox) login.findViewById(R.id.cb_login_auto)).isChecked());
        assertFalse(login.isFinishing());

        // the push tags left with the user and come back with the next sign-in
        assertEquals(Collections.singleton("noUser"), JPushInterface.getTags());
        // Signing in again and starting the main menu must bring the user's tags back.
        signIn();
        Robolectric.buildActivity(MainMenuActivity.class).setup();
        waitUntil(() -> JPushInterface.getTags().contains("regionId130123100"));
    }

    @Test
    public void manualUpdateCheckOffersTheNewVersion() {
        // With this property set, the update check reports 2.1.0; it is cleared in finally so the
        // other tests see the default.
        System.setProperty("coal.server.version", "2.1.0");
        try {
            host.findViewById(R.id.ll_update).performClick();
            // The check is asynchronous, so the test waits for a dialog that contains tv_change.
            waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_change) != null);
            TextView change = ShadowDialog.getLatestDialog().findViewById(R.id.tv_change);
            assertTrue(change.getText().toString().startsWith("最新版本：2.1.0"));
        } finally {
            System.clearProperty("coal.server.version");
        }
    }

    @Test
    public void userGuideIsCopiedOutAndShown() {
        // Storage access is granted first, since the guide is copied out before it is shown.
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
        // Read before the click so the check holds however often feedback opened in earlier tests.
        int opened = FeedbackAPI.getOpenedCount();
        host.findViewById(R.id.ll_feedback).performClick();
        assertEquals("张建国", FeedbackAPI.getUserNick());
        assertEquals(USER, FeedbackAPI.getAppExtInfo().getString("loginId"));
        assertEquals("100001", FeedbackAPI.getAppExtInfo().getString("userId"));
        assertEquals(opened + 1, FeedbackAPI.getOpenedCount());
    }

    /** Puts the seed password back, so the other tests sign in as before. */
    private static void restorePassword() {
        JsonObject token = token(NEW_PASSWORD);
        if (token != null) {
            Constants.TOKEN = token.get("access_token").getAsString();
            call("/sys/res/sys/user/reset/password", "{\"newPassword\":\"" + PASSWORD + "\",\"userId\":\"100001\"}");
        }
    }
}
