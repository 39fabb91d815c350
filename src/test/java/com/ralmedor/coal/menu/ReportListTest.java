/*
 * Tests the report list tabs inside the main menu against the live server. It covers paging with
 * pull-up in pages of 30, pull-down refresh, switching tabs, opening a report, a date search with
 * an empty result, reloading after a failed load, the area picker, and refreshing after a report
 * is added. Setup signs in and makes sure at least one unchecked and one checked report exist,
 * adding them through the server when missing, so expected counts come from the server's totals
 * rather than fixed numbers. The helpers find the MagicIndicatorFragment inside
 * HomeListContainerFragment and reach each tab's page, list and refresh layout by index.
 */
package com.ralmedor.coal.menu;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.ralmedor.coal.CoalTestSupport;
import com.ralmedor.coal.R;
import com.ralmedor.coal.mvp.ui.activity.MainMenuActivity;
import com.ralmedor.coal.mvp.ui.fragment.HomeListContainerFragment;
import com.ralmedor.coal.mvp.ui.fragment.MagicIndicatorFragment;
import com.ralmedor.coal.utils.MessageEvent;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReportListTest extends CoalTestSupport {
    /**
     * Set by open(); each test must call open() before using any page helper.
     */
    private FragmentActivity activity;

    @Before
    public void signedInWithReports() {
        signIn();
        ensureReports(1);
    }

    /** Opens the main menu and waits for the first page of each list tab. */
    private void open() {
        activity = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        // All four tab fragments must exist and the fourth page must have rows before a test
        // starts; tabs() is looked up again on every poll because the fragments are attached
        // later.
        waitUntil(() -> tabs() != null && tabs().mList.size() == 4 && page(3) != null && rows(3).getAdapter().getItemCount() > 0);
    }

    private MagicIndicatorFragment tabs() {
        // The first child fragment of the HomeListContainerFragment that has children is taken to
        // be the MagicIndicatorFragment; until then the method returns null, which is why open()
        // checks for null first.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeListContainerFragment && !f.getChildFragmentManager().getFragments().isEmpty()) {
                return (MagicIndicatorFragment) f.getChildFragmentManager().getFragments().get(0);
            }
        }
        return null;
    }

    private View page(int tab) {
        // getView() stays null until the page's view is created, so page(3) != null in open()
        // means the last tab has been built.
        return tabs().mList.get(tab).getView();
    }

    private RecyclerView rows(int tab) {
        return page(tab).findViewById(R.id.rv_data);
    }

    private int count(int tab) {
        return rows(tab).getAdapter().getItemCount();
    }

    private void pullUp(int tab) {
        // Scrolls to the last row and idles 100 ms so the list settles at the bottom; the upward
        // drag from y 200 to 20 on the refresh layout then asks it to load the next page.
        rows(tab).scrollToPosition(count(tab) - 1);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        drag(page(tab).findViewById(R.id.srl_data), 200, 20);
    }

    private void pullDown(int tab) {
        // Same as pullUp but at the top, dragging down from y 20 to 300 so the refresh layout
        // reloads the first page.
        rows(tab).scrollToPosition(0);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        drag(page(tab).findViewById(R.id.srl_data), 20, 300);
    }

    private void clickTab(String title) {
        tap(tabs().getView().findViewById(R.id.magicIndicator_fragmentMagicIndicator), title);
    }

    /** Adds a report found now; isTrue "-1" is not checked yet. */
    private static void addReport(String address, String isTrue) {
        // The fields are joined into JSON text as they are; every report gets infoType 1 and the
        // same verify situation, and only the address and isTrue vary.
        addReport("\"address\":\"" + address + "\",\"infoType\":\"1\",\"isTrue\":\"" + isTrue + "\",\"verifySituation\":\"已到现场核查\"");
    }

    /** The server's first page of reports with these check states ("" for all). */
    private static JsonObject search(String isTrue) {
        // start 1 with length 30 asks for the first page of 30; searchType is fixed at 1 for every
        // query here.
        return call("/noburn/core/noburnInfo/page/search",
                "{\"length\":30,\"start\":1,\"search\":{\"isTrue\":\"" + isTrue + "\",\"searchType\":\"1\"}}");
    }

    private static int total(String isTrue) {
        // recordsTotal counts matches over all pages, so it can exceed the 30 rows in data.
        return search(isTrue).get("recordsTotal").getAsInt();
    }

    /** Adds reports until there are at least n unchecked ones and one checked one. */
    private static void ensureReports(int n) {
        // Counting starts from the current unchecked total, so only the shortfall is added: with
        // 12 already there and n = 31, it adds 19 reports, 测试地址12 to 测试地址30; with n or more
        // already there it adds none.
        for (int i = total("-1"); i < n; i++) {
            addReport("测试地址" + i, "-1");
        }
        // "0,1" matches checked reports in either state, so one checked report is added only when
        // there are none at all.
        if (total("0,1") == 0) {
            addReport("已核查地址", "1");
        }
    }

    private static void drag(View v, float fromY, float toY) {
        // All events share the down time t and are 10 ms apart; the midpoint move gives the view a
        // gradual motion rather than a jump from start to end.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, (fromY + toY) / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, toY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    @Test
    public void pagesThroughTheTabsRefreshesAndOpensAReport() {
        // 31 unchecked reports guarantee that the first tab holds more than one page of 30, so the
        // paging loop runs at least once.
        ensureReports(31);
        int all = total("");
        open();
        // The first page shows 30 rows, or all of them when there are fewer.
        waitUntil(() -> count(0) == Math.min(30, all));
        // Each pull-up must grow the count, otherwise waitUntil times out; the loop ends once
        // every report is shown.
        while (count(0) < all) {
            int before = count(0);
            pullUp(0);
            waitUntil(() -> count(0) > before);
        }
        // One more pull at the end must add nothing; the 100 ms idle gives a repeated load time to
        // show up before the count is compared.
        pullUp(0);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("no page comes twice", all, count(0));
        assertTrue(withText(page(0), "没有更多数据了").isShown());

        pullDown(0);
        // A refresh goes back to the first page alone; the setup leaves at least 32 reports (31
        // unchecked plus one checked), so exactly 30.
        waitUntil(() -> count(0) == 30);

        clickTab("未核查");
        assertEquals(1, ((ViewPager) tabs().getView().findViewById(R.id.vp_fragmentMagicIndicator)).getCurrentItem());
        // the selected title shows in the app's header blue
        assertEquals(0xFF1E6FD9, ((TextView) withText(tabs().getView(), "未核查")).getCurrentTextColor());
        // Each tab loads only its first page, so its count is the server total capped at 30.
        assertEquals(Math.min(30, total("-1")), count(1));
        clickTab("已核查");
        assertEquals(Math.min(30, total("0,1")), count(2));

        // The first checked report on the server's first page; row 0 of the checked tab must be
        // the same report, so both have to use the same order.
        JsonObject first = search("0,1").getAsJsonArray("data").get(0).getAsJsonObject();
        rows(2).getChildAt(0).performClick();
        Intent form = shadowOf(app).getNextStartedActivity();
        assertTrue(form.getComponent().getClassName().endsWith(".FillFormActivity"));
        assertEquals(first.get("id").getAsString(), form.getStringExtra("form_id"));
        assertEquals(first.get("isTrue").getAsString(), form.getStringExtra("isTrue"));
        assertEquals(first.get("infoType").getAsString(), form.getStringExtra("infoType"));
        // The default of true makes the check fail unless the extra is really set to false.
        assertFalse(form.getBooleanExtra("IfGridManWantToChangeAttach", true));
    }

    @Test
    public void searchTakesTheDatesAndAnEmptyResultSaysSo() {
        open();
        // A start date of tomorrow and an end date 400 days ahead match no report, since every
        // report is found at or before the time of the test.
        pickDate(R.id.tv_mainMenu_beginTime, 1);
        pickDate(R.id.tv_mainMenu_endTime, 400);
        page(0).findViewById(R.id.btn_search).performClick();
        View empty = page(0).findViewById(R.id.empty);
        // The empty view must show and the list must be hidden.
        waitUntil(empty::isShown);
        assertTrue(withText(empty, "暂无数据").isShown());
        assertFalse(rows(0).isShown());

        // Moving the start date back to yesterday brings today's reports into range again.
        pickDate(R.id.tv_mainMenu_beginTime, -1);
        page(0).findViewById(R.id.btn_search).performClick();
        waitUntil(() -> rows(0).isShown() && count(0) > 0);
    }

    /** Sets a date field of the first tab through its picker to today plus the given days. */
    private void pickDate(int field, int days) {
        // The click opens a DialogFragment that is found after idling by its tag, one per field;
        // the chosen day is set on its DatePicker and confirmed with the positive button.
        page(0).findViewById(field).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(field == R.id.tv_mainMenu_beginTime ? "开始时间" : "结束时间");
        Dialog dialog = picker.getDialog();
        Calendar day = Calendar.getInstance();
        // Calendar.add rolls over months and years, so a 400-day offset yields a valid date.
        day.add(Calendar.DAY_OF_MONTH, days);
        ((DatePicker) find(dialog.getWindow().getDecorView(), v -> v instanceof DatePicker)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // %tF prints year-month-day with zero padding, the format the field must display.
        assertEquals(String.format("%tF", day), text(page(0), field));
    }

    @Test
    public void aFailedLoadOffersToReloadOnTap() {
        open();
        // Every computation-scheduler task is routed to a TestScheduler, so delays the failed load
        // schedules there only pass when the poll advances the clock by 10 seconds.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            // Port 1 on localhost refuses the connection, so every request fails quickly.
            RetrofitUrlManager.getInstance().setGlobalDomain("http://127.0.0.1:1");
            pullDown(0);
            View empty = page(0).findViewById(R.id.empty);
            waitUntil(() -> {
                clock.advanceTimeBy(10, TimeUnit.SECONDS);
                return empty.isShown();
            });
            assertTrue(withText(empty, app.getString(R.string.public_network_error) + "，点击重新加载").isShown());
        } finally {
            // Runs even when the wait fails, so later tests do not run on the frozen clock.
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
        // The real server is restored before the tap, so the reload can succeed.
        RetrofitUrlManager.getInstance().removeGlobalDomain();
        // Tapping the error view must reload the list.
        page(0).findViewById(R.id.empty).performClick();
        waitUntil(() -> rows(0).isShown() && count(0) > 0);
    }

    @Test
    public void theAreaRowPicksFromTheServersAreaTree() {
        open();
        View row = page(0).findViewById(R.id.ll_mainMenu_administrativeArea);
        // The area text fills in only after the area tree arrives from the server.
        waitUntil(() -> text(page(0), R.id.tv_mainMenu_administrativeArea).length() > 0);
        assertEquals("石家庄市 正定县 正定镇", text(page(0), R.id.tv_mainMenu_administrativeArea));
        row.performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(picker.isShowing());
        // Confirming without a change keeps the current town; the toast shows its region code and
        // the text stays the same.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("130123100000", ShadowToast.getTextOfLatestToast());
        assertEquals("石家庄市 正定县 正定镇", text(page(0), R.id.tv_mainMenu_administrativeArea));
    }

    @Test
    public void addOpensAnEmptyFormAndASavedReportRefreshesTheLists() {
        open();
        // The add button starts FillFormActivity without a form_id, which the test takes as an
        // empty form.
        page(0).findViewById(R.id.btn_addForm).performClick();
        Intent form = shadowOf(app).getNextStartedActivity();
        assertTrue(form.getComponent().getClassName().endsWith(".FillFormActivity"));
        assertEquals(null, form.getStringExtra("form_id"));

        // nanoTime makes the address unique across runs, so matching it in row 0 proves that this
        // report came first.
        String address = "刚保存的地址" + System.nanoTime();
        addReport(address, "-1");
        // Posted with the "update_list" tag; both the all-reports tab and the unchecked tab must
        // refresh and show the new report at the top.
        EventBus.getDefault().post(new MessageEvent(1), "update_list");
        waitUntil(() -> address.equals(text(rows(0).getChildAt(0), R.id.tv_address))
                && address.equals(text(rows(1).getChildAt(0), R.id.tv_address)));
    }
}
