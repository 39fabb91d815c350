/*
 * Drives MainMenuActivity under Robolectric. Without a session it must hand over to the login
 * screen. After signIn, a start must store the profile in SharedPreferences, set the push tags and
 * show four tabs that change only by tapping the indicator. Two more tests cover the timing of
 * exit by pressing back twice and the prompt that asks the user to turn notifications on while the
 * menu is shown.
 */
package com.ralmedor.coal.menu;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.ralmedor.coal.CoalTestSupport;
import com.ralmedor.coal.R;
import com.ralmedor.coal.mvp.ui.activity.MainMenuActivity;
import com.ralmedor.commonres.view.NoScrollViewPager;
import com.ralmedor.commonsdk.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainMenuTest extends CoalTestSupport {

    @Test
    public void withoutASessionTheLoginScreenOpensInstead() {
        // No signIn here, so the activity starts without a session.
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        Intent next = shadowOf(app).getNextStartedActivity();
        // The class is matched by its name suffix, so only the target screen is checked, not its
        // package.
        assertTrue(next.getComponent().getClassName().endsWith(".CoalLoginActivity"));
        assertTrue(menu.isFinishing());
    }

    @Test
    public void signedInItStoresTheProfileTagsThePushAndShowsFourTabs() {
        signIn();
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        NoScrollViewPager pager = menu.findViewById(R.id.view_pager);
        // The pager adapter and the tags are set only after the profile has loaded, so the test
        // waits for both before reading the stored values.
        waitUntil(() -> pager.getAdapter() != null && JPushInterface.getTags().contains("regionId130123100"));
        assertEquals("张建国", pref("realName"));
        assertEquals("100001", pref("userId"));
        assertEquals("200101", pref("myPsId"));
        assertEquals("130123100000", pref("spKeyMyAdCode"));
        assertEquals("ROLE_GRIDER", pref("userIdentity"));
        // The whole set is compared, not a contains check, so a missing or extra tag fails; the
        // JPushInterface here keeps only the tags from the last setTags call.
        assertEquals(new HashSet<>(Arrays.asList("districtCode130123000000", "regionId130123100", "regionName正定镇",
                "isEcoLeader0", "levelIsLeader40", "resUnitCode130123100201", "resUnitIdr201", "resUnionLevel5")),
                JPushInterface.getTags());

        View strip = menu.findViewById(R.id.magic_indicator);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        // Titles are tapped out of order (3, then 2, then 0) to show that the page index follows
        // the tapped title and not the number of taps.
        tap(strip, "我的");
        assertEquals(3, pager.getCurrentItem());
        tap(strip, "地图");
        assertEquals(2, pager.getCurrentItem());
        assertNotNull(withText(strip, "冒烟登记"));
        long t = SystemClock.uptimeMillis();
        // NoScrollViewPager must return false for a touch, so a swipe never changes the page.
        assertFalse("no swiping", pager.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0)));
        tap(strip, "信息列表");
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void backLeavesOnlyWhenPressedTwiceWithinTwoSeconds() {
        signIn();
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        back(menu);
        assertEquals("再按一次返回键退出", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        back(menu);
        assertFalse(menu.isFinishing());
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        back(menu);
        assertTrue(menu.isFinishing());
    }

    /**
     * Calls onKeyDown directly, then idles the main looper so the toast and any delayed work
     * posted by the press run before the assertions.
     */
    private static void back(MainMenuActivity menu) {
        menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void withNotificationsOffItAsksToTurnThemOnWhileShown() {
        signIn();
        // Notifications are switched off before the activity is built, so the check made while the
        // menu starts finds them disabled.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        ActivityController<MainMenuActivity> menu = Robolectric.buildActivity(MainMenuActivity.class).setup();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        assertEquals("为了接收推送消息，请为应用打开“通知”权限", shadowOf(ask).getMessage().toString());
        // Pausing and stopping must dismiss the prompt, so the dialog never stays open after its
        // activity has left the screen.
        menu.pause().stop();
        assertFalse(ask.isShowing());
    }

    /**
     * With "" as the default and toString() on the result, a missing key reads as "" and a
     * non-string value is compared as text.
     */
    private String pref(String key) {
        return SharedPreferencesUtils.getParam(app, key, "").toString();
    }
}
