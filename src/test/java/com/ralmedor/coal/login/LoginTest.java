/*
 * Runs the login screen end to end against the test server. Each test types credentials, presses
 * the login button and waits for the asynchronous result. It then checks the shared Constants
 * fields, the saved preferences, the toasts and the next activity started. Tests that change
 * process-wide state, such as the RetrofitUrlManager domains or a system property, put it back in
 * finally blocks. Storage permission is granted before every test because the screen disables
 * login when it is refused, which the last test checks by denying it.
 */
package com.ralmedor.coal.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralmedor.coal.CoalTestSupport;
import com.ralmedor.coal.R;
import com.ralmedor.coal.mvp.ui.activity.CoalLoginActivity;
import com.ralmedor.coal.mvp.ui.activity.MainMenuActivity;
import com.ralmedor.commonsdk.core.Constants;
import com.ralmedor.commonsdk.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

public class LoginTest extends CoalTestSupport {

    @Before
    public void grantStorage() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so its views are laid
     * out and its start-up work has begun.
     */
    private CoalLoginActivity open() {
        return Robolectric.buildActivity(CoalLoginActivity.class).setup().get();
    }

    private static void type(Activity a, String name, String password) {
        ((EditText) a.findViewById(R.id.et_login_username)).setText(name);
        ((EditText) a.findViewById(R.id.et_login_password)).setText(password);
    }

    /**
     * showedToast matches any toast shown so far, not only the latest one, so a later toast cannot
     * hide the one being awaited.
     */
    private static void waitForToast(String text) {
        waitUntil(() -> ShadowToast.showedToast(text));
    }

    @Test
    public void logInStoresTheTokenAndLeavesTheLoginScreen() {
        CoalLoginActivity a = open();
        type(a, USER, PASSWORD);
        a.findViewById(R.id.btn_login).performClick();
        waitUntil(a::isFinishing);
        // A non-empty token proves the server accepted the login; it is saved under the token key,
        // with the refresh token saved beside it.
        assertNotEquals("", Constants.TOKEN);
        assertEquals(USER, Constants.USERID);
        assertEquals(Constants.TOKEN, SharedPreferencesUtils.getParam(app, "token", ""));
        assertNotEquals("", SharedPreferencesUtils.getParam(app, "refreshToken", ""));
        assertTrue(ShadowToast.showedToast("登录成功"));
        assertEquals(MainMenuActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyFieldOrWrongPasswordIsRefused() {
        CoalLoginActivity a = open();
        type(a, USER, "");
        a.findViewById(R.id.btn_login).performClick();
        // The empty-field check makes no network call, so idling the main looper once is enough to
        // see its toast.
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowToast.showedToast("请完善登录信息！"));

        type(a, USER, "wrong-password");
        a.findViewById(R.id.btn_login).performClick();
        waitForToast("账号或密码错误");
        // A refused login leaves the token empty and the screen open.
        assertEquals("", Constants.TOKEN);
        assertFalse(a.isFinishing());
    }

    @Test
    public void unreachableSignInServerIsNamed() {
        CoalLoginActivity a = open();
        type(a, USER, PASSWORD);
        try {
            // A host under the .invalid domain never resolves, so only the cbLogin requests fail,
            // and they fail at the network level.
            RetrofitUrlManager.getInstance().putDomain("cbLogin", "http://coal-server.invalid/");
            a.findViewById(R.id.btn_login).performClick();
            waitForToast("网络不可用");
        } finally {
            // RetrofitUrlManager is a process-wide singleton, so the real login domain is restored
            // even when the wait fails.
            RetrofitUrlManager.getInstance().putDomain("cbLogin", Constants.BASEURLFORLOGIN);
        }
        assertEquals("", Constants.TOKEN);
    }

    @Test
    public void rememberedUserLogsInByItselfAtTheNextStart() {
        CoalLoginActivity first = open();
        type(first, USER, PASSWORD);
        ((CheckBox) first.findViewById(R.id.cb_login_remember)).setChecked(true);
        ((CheckBox) first.findViewById(R.id.cb_login_auto)).setChecked(true);
        first.findViewById(R.id.btn_login).performClick();
        waitUntil(first::isFinishing);

        // Clearing the token makes the last assertion prove that the second screen logged in on
        // its own rather than reusing the first login.
        Constants.TOKEN = "";
        CoalLoginActivity next = open();
        // The remember option refills the username and ticks its box again, and auto-login then
        // finishes the screen without any click.
        assertEquals(USER, ((EditText) next.findViewById(R.id.et_login_username)).getText().toString());
        assertTrue(((CheckBox) next.findViewById(R.id.cb_login_remember)).isChecked());
        waitUntil(next::isFinishing);
        assertNotEquals("", Constants.TOKEN);
    }

    @Test
    public void serverAddressIsChangedFromTheLoginScreen() {
        CoalLoginActivity a = open();
        a.findViewById(R.id.tv_login_change_url).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's input is found by its type, as the first EditText in the dialog's window.
        EditText url = (EditText) find(dialog.getWindow().getDecorView(), v -> v instanceof EditText);
        assertEquals(Constants.BASEURL, url.getText().toString());
        String newUrl = server().baseUrl() + "/api/";
        url.setText(newUrl);
        // button1 is the dialog's positive button.
        dialog.findViewById(android.R.id.button1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(newUrl, SharedPreferencesUtils.getParam(app, "baseUrl", ""));

        a.findViewById(R.id.tv_login_change_url).performClick();
        ShadowLooper.idleMainLooper();
        // Reopening the dialog shows the saved address, which shows it is read back from storage
        // rather than reset.
        assertEquals(newUrl, ((EditText) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof EditText)).getText().toString());
        // Clears any global base URL override on the shared RetrofitUrlManager so that later tests
        // use their own domains.
        RetrofitUrlManager.getInstance().removeGlobalDomain();
    }

    @Test
    public void openingTheLoginScreenOffersANewVersion() {
        // The dialog's text shows the version set here, so this property decides which version is
        // offered. It is cleared in finally because system properties last for the whole test JVM.
        System.setProperty("coal.server.version", "2.0.0");
        try {
            CoalLoginActivity a = open();
            waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(((TextView) dialog.findViewById(R.id.tv_change)).getText().toString().startsWith("最新版本：2.0.0"));
            // Login stays usable while the update is being offered.
            assertTrue(a.findViewById(R.id.btn_login).isEnabled());
            // The update button starts an ACTION_VIEW intent and closes the dialog.
            dialog.findViewById(R.id.btn_update).performClick();
            Intent open = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertFalse(dialog.isShowing());
        } finally {
            System.clearProperty("coal.server.version");
        }
    }

    @Test
    public void refusedStoragePermissionBlocksTheLogin() {
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CoalLoginActivity a = open();
        // RxPermissions asks through a headless fragment under this tag, and Robolectric shows no
        // system dialog, so the test delivers the result to that fragment directly.
        Fragment asker = a.getSupportFragmentManager().findFragmentByTag("RxPermissions");
        // the user refuses in the system's permission dialog
        asker.onRequestPermissionsResult(42, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        // The denial is handled on the main looper, so the test idles it before checking the
        // button and the toast.
        ShadowLooper.idleMainLooper();
        assertFalse(a.findViewById(R.id.btn_login).isEnabled());
        assertTrue(ShadowToast.showedToast("请给予应用相应权限"));
    }
}
