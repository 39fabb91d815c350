/*
 * Exercises the new-report form (FillFormFragment) opened from the main menu tab, and also as
 * FillFormActivity with no record id. Helpers act as a user would: ready waits for the "+" tile,
 * and chooseLocation answers the location request. fillChoices sets the required choices, and
 * submit presses submit and confirms. A saved report is found afterwards by searching the server's
 * list for a text field unique to the test. Each save is expected to clear the form and post an
 * update_list event, which FormTestSupport collects in updates.
 */
package com.ralmedor.coal.fillform;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TimePicker;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralmedor.coal.R;
import com.ralmedor.coal.mvp.ui.activity.FillFormActivity;
import com.ralmedor.coal.mvp.ui.fragment.FillFormFragment;
import com.zhy.view.flowlayout.FlowLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A new smoke registration: the main menu's tab 冒烟登记, or the report list's add button (the form without a record id). */
public class NewReportTest extends FormTestSupport {

    private static void ready(Fragment form) {
        FlowLayout attachments = view(form, R.id.ll_attachment);
        // the three dictionaries, then the area tree, then the small map hands over: the "+" tile shows
        waitUntil(() -> attachments.getChildCount() == 1);
    }

    /** The location chooser (code 5) answers with a place in 正定镇. */
    private void chooseLocation(FragmentActivity activity, Fragment form) {
        click(view(form, R.id.btn_map));
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("the chooser starts", request);
        assertEquals(5, request.requestCode);
        // The answer carries address, town code and name, city, district and coordinates; the
        // first test checks that the area text and address are filled from them.
        Intent place = new Intent().putExtra("mapchoose", "正定镇东门里村12号").putExtra("townCode", "130123100000")
                .putExtra("townName", "正定镇").putExtra("city", "石家庄市").putExtra("district", "正定县")
                .putExtra("latitude", 38.148).putExtra("longitude", 114.582);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, place);
        // Runs the main looper so the form has applied the result before the caller reads its
        // fields.
        waitUntil(() -> true);
    }

    private void fillChoices(Fragment form) {
        ((Spinner) view(form, R.id.fl_personType)).setSelection(1);
        // Each click runs the looper, so listeners that show or hide other fields have acted
        // before the next choice is made.
        click(view(form, R.id.rb_daily));
        click(view(form, R.id.rb_coal));
        click(((FlowLayout) view(form, R.id.fl_coalReason)).getChildAt(0));
        click(view(form, R.id.rb_roGov));
        ((EditText) view(form, R.id.et_house_number)).setText("王家");
        ((EditText) view(form, R.id.et_suggestion)).setText("现场核查属实，已劝导停止燃煤");
    }

    private void submit(Fragment form) {
        click(view(form, R.id.btn_submit));
        // Submit raises a confirmation dialog, and nothing is sent until its OK is pressed.
        confirm();
    }

    @Test
    public void aNewReportIsSavedWithItsAttachmentAndTheFormClears() throws Exception {
        Fragment form = openTab("冒烟登记", FillFormFragment.class);
        FragmentActivity menu = form.getActivity();
        ready(form);
        assertEquals("冒烟登记", text(form.getView(), R.id.public_toolbar_title));
        assertEquals(4, ((Spinner) view(form, R.id.fl_personType)).getCount());
        chooseLocation(menu, form);
        assertEquals("石家庄市 正定县 正定镇", text(form.getView(), R.id.tv_fillForm_administrativeArea));
        assertEquals("正定镇东门里村12号", text(form.getView(), R.id.et_address));
        fillChoices(form);
        FlowLayout attachments = view(form, R.id.ll_attachment);
        attachFiles(menu, attachments.getChildAt(0), "现场.jpg");
        waitUntil(() -> attachments.getChildCount() == 2);

        submit(form);
        waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject report = null;
        // The search returns up to 100 reports, and the house-number text is stored as homeName.
        // If no row matches, report stays null and the next assertion throws.
        for (JsonElement e : call("/noburn/core/noburnInfo/page/search", "{\"start\":1,\"length\":100}").getAsJsonArray("data")) {
            if (e.getAsJsonObject().has("homeName") && "王家".equals(e.getAsJsonObject().get("homeName").getAsString())) {
                report = e.getAsJsonObject();
            }
        }
        // The region code is the town code that the location chooser passed.
        assertEquals("130123100000", report.get("regionCode").getAsString());
        assertEquals("1", report.get("isTrue").getAsString());
        assertEquals("2", report.get("infoType").getAsString());
        assertEquals("201", report.get("smokeReason").getAsString());
        assertEquals(1, report.getAsJsonArray("attachIds").size());
        // the form is blank again, with only the "+" tile, and the lists are told to refresh
        assertEquals("", text(form.getView(), R.id.et_house_number));
        assertEquals(1, attachments.getChildCount());
        // The single save posts one update_list event, carrying id 1.
        assertEquals(1, (int) updates.get(0));
    }

    @Test
    public void submitNamesWhatIsMissing() {
        // An empty bundle means there is no form_id, so the screen starts as a new report.
        FillFormActivity host = open(new Bundle());
        Fragment form = form(host);
        ready(form);
        fillChoices(form);
        submit(form);
        // Without a location, the location is named first. Once it is chosen, the missing
        // attachment yields the general required-fields message.
        assertEquals("请完善位置信息", ShadowToast.getTextOfLatestToast());
        chooseLocation(host, form);
        submit(form);
        // no attachment yet
        assertEquals("请完善必填信息", ShadowToast.getTextOfLatestToast());
    }

    /** Drags the wheel up row by row, as a finger does: each row brings the next entry to the middle. */
    private static void spin(NumberPicker wheel, int rows) {
        // Touches one pixel above the bottom edge at the horizontal centre. The first move goes up
        // by the touch slop plus one pixel, so the moves after it count as a drag.
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() - 1f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        y -= ViewConfiguration.get(wheel.getContext()).getScaledTouchSlop() + 1;
        // There are rows + 1 moves, each a third of the wheel's height higher than the last, with
        // 1000 ms between events. With rows = 1, one row's travel follows the slop step.
        for (int i = 0; i <= rows; i++, y -= wheel.getHeight() / 3f) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t += 1000, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // After the loop, y is one row too high, so adding a row back lifts the finger exactly
        // where the last move ended.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, y + wheel.getHeight() / 3f, 0));
    }

    @Test
    public void theAreaAndTimePickedByHandAndTheOtherReasonTextAreStored() throws Exception {
        Fragment form = openTab("冒烟登记", FillFormFragment.class);
        FragmentActivity menu = form.getActivity();
        ready(form);
        chooseLocation(menu, form);
        // the area picker opens on the chooser's 石家庄市 正定县 正定镇; the user turns it to 保定市 涞水县 永阳镇
        click(view(form, R.id.ll_fillForm_administrativeArea));
        AlertDialog areas = (AlertDialog) ShadowDialog.getLatestDialog();
        // The wheels are found as the parent of the first NumberPicker in the dialog, and its
        // children 0 to 2 are taken as the city, county and town levels.
        ViewGroup wheels = (ViewGroup) find(areas.getWindow().getDecorView(), v -> v instanceof NumberPicker).getParent();
        for (int level = 0; level < 3; level++) {
            // The wheels are turned in order from city to town, one row each.
            spin((NumberPicker) wheels.getChildAt(level), 1);
        }
        click(areas.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("保定市 涞水县 永阳镇", text(form.getView(), R.id.tv_fillForm_administrativeArea));
        click(view(form, R.id.et_time));
        // The time dialog is found through its fragment tag 选择时间.
        Dialog times = ((DialogFragment) menu.getSupportFragmentManager().findFragmentByTag("选择时间")).getDialog();
        ((DatePicker) find(times.getWindow().getDecorView(), v -> v instanceof DatePicker)).updateDate(2026, 11, 1);
        TimePicker clock = (TimePicker) find(times.getWindow().getDecorView(), v -> v instanceof TimePicker);
        clock.setHour(7);
        clock.setMinute(45);
        click(((AlertDialog) times).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("2026-12-01 07:45", text(form.getView(), R.id.et_time));
        fillChoices(form);
        ((EditText) view(form, R.id.et_house_number)).setText("李家");
        // Picking 其他 is what makes the free-text reason field visible.
        click(withText(view(form, R.id.fl_coalReason), "其他"));
        EditText other = view(form, R.id.et_other_reason);
        assertEquals(View.VISIBLE, other.getVisibility());
        other.setText("院内焚烧旧家具");
        FlowLayout attachments = view(form, R.id.ll_attachment);
        attachFiles(menu, attachments.getChildAt(0), "烟点.jpg");
        waitUntil(() -> attachments.getChildCount() == 2);

        submit(form);
        waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject report = null;
        for (JsonElement e : call("/noburn/core/noburnInfo/page/search", "{\"start\":1,\"length\":100}").getAsJsonArray("data")) {
            if (e.getAsJsonObject().has("smokeReasonDecribe")
                    && "院内焚烧旧家具".equals(e.getAsJsonObject().get("smokeReasonDecribe").getAsString())) {
                report = e.getAsJsonObject();
            }
        }
        // The saved region is the hand-picked town's code, not the one the location chooser gave.
        assertEquals("130623101000", report.get("regionCode").getAsString());
        assertEquals("永阳镇", report.get("town").getAsString());
        // The stored time adds ":00" seconds to the picked minute.
        assertEquals("2026-12-01 07:45:00", report.get("findTimeFmt").getAsString());
        // The first reason tile's value and the 其他 choice's value are joined with a comma, in that
        // order.
        assertEquals("201,FE319184FAC048B7B86557143602F540", report.get("smokeReason").getAsString());

        // the saved form is a new one: no area shown, no point kept; the next one is picked by area alone
        assertEquals("", text(form.getView(), R.id.tv_fillForm_administrativeArea));
        waitUntil(() -> attachments.getChildCount() == 1);
        click(view(form, R.id.ll_fillForm_administrativeArea));
        // Pressing OK without turning any wheel accepts whatever area the picker opens on.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        ((EditText) view(form, R.id.et_address)).setText("永阳镇西街");
        fillChoices(form);
        ((EditText) view(form, R.id.et_house_number)).setText("赵家");
        click(view(form, R.id.rb_other));
        click(withText(view(form, R.id.fl_otherReason), "其他"));
        ((EditText) view(form, R.id.et_other_other_reason)).setText("烧荒清理杂草");
        attachFiles(menu, attachments.getChildAt(0), "烟点2.jpg");
        waitUntil(() -> attachments.getChildCount() == 2);
        submit(form);
        // The second save of this test posts the second update_list event.
        waitUntil(() -> updates.size() == 2);
        // its non-coal 其他 text goes with its save too
        assertEquals("", text(form.getView(), R.id.et_other_other_reason));
        for (JsonElement e : call("/noburn/core/noburnInfo/page/search", "{\"start\":1,\"length\":100}").getAsJsonArray("data")) {
            if (e.getAsJsonObject().has("smokeReasonDecribe")
                    && "烧荒清理杂草".equals(e.getAsJsonObject().get("smokeReasonDecribe").getAsString())) {
                report = e.getAsJsonObject();
            }
        }
        assertEquals("烧荒清理杂草", report.get("smokeReasonDecribe").getAsString());
        // A latitude of 0 shows that the first report's chosen point was not carried over.
        assertEquals(0, report.get("latitude").getAsDouble(), 0);
    }
}
