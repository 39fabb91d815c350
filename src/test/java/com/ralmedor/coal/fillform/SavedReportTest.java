/*
 * Runs the report screen against the test server for reports already stored there. Each test seeds
 * a report, opens it with the extras the list would pass and waits for its fields and pictures to
 * load. It then works the views and reads the stored record back to check what was saved. The
 * tests show that isTrue "-1" opens an editable check form with a submit button, while "1" opens a
 * read-only details page. The assertions also show that each reason box in a flow layout maps to a
 * stored code by its position.
 */
package com.ralmedor.coal.fillform;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralmedor.coal.R;
import com.ralmedor.coal.mvp.ui.activity.FillFormActivity;
import com.zhy.view.flowlayout.FlowLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A saved report opened from the list: verified from the activity's button, or shown read-only. */
public class SavedReportTest extends FormTestSupport {

    /** Opens a report as the list's item click does. */
    private FillFormActivity openReport(String id, String isTrue, String infoType) {
        Bundle extras = new Bundle();
        extras.putString("form_id", id);
        extras.putBoolean("IfGridManWantToChangeAttach", false);
        extras.putString("isTrue", isTrue);
        extras.putString("infoType", infoType);
        // Loading is asynchronous, so the method waits for a non-empty address and at least one
        // attachment tile, which mean the stored record has been drawn. Callers can then assert at
        // once. A report with no attachIds would make this wait time out, so every seeded report
        // here lists one photo.
        FillFormActivity activity = open(extras);
        waitUntil(() -> ((EditText) view(activity, R.id.et_address)).getText().length() > 0
                && ((FlowLayout) view(activity, R.id.ll_attachment)).getChildCount() > 0);
        return activity;
    }

    @Test
    public void aStrawBurningReportIsVerifiedFromTheActivitysButton() {
        // Each upload returns the id that is placed in the seeded JSON: the photo fills
        // ll_attachment and the two check pictures fill ll_verify_attachment.
        String photo = upload("现场.jpg", new byte[]{1, 2, 3});
        String check = upload("核查.jpg", new byte[]{4, 5});
        String check2 = upload("核查2.jpg", new byte[]{6});
        String id = seedReport("\"infoType\":\"3\",\"isTrue\":\"-1\",\"cameraAddress\":\"东门塔\",\"attachIds\":[\"" + photo
                + "\"],\"verifyAttachIds\":[\"" + check + "\",\"" + check2 + "\"]");
        FillFormActivity activity = openReport(id, "-1", "3");
        assertEquals("核查", text(activity, R.id.public_toolbar_title));
        assertEquals("东门塔", text(activity, R.id.tv_device_address));
        FlowLayout verify = view(activity, R.id.ll_verify_attachment);
        // Three tiles means the two stored check pictures plus the add tile.
        waitUntil(() -> verify.getChildCount() == 3);
        // one of the stored check pictures deleted, the other stays beside the "+"
        click(verify.getChildAt(0).findViewById(R.id.iv_delete));
        confirm();
        // The delete reaches the server right after the confirm and before any submit, so the
        // stored list shrinks from two ids to one.
        waitUntil(() -> report(id).getAsJsonArray("verifyAttachIds").size() == 1);
        assertEquals(2, verify.getChildCount());

        // Submitting with the check fields empty still asks for confirmation first, and validation
        // refuses with a toast only after the confirm.
        click(activity.findViewById(R.id.btn_submit));
        assertEquals("提交核查信息", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_title)).getText().toString());
        confirm();
        assertEquals("请完善核查信息", ShadowToast.getTextOfLatestToast());

        ((Spinner) view(activity, R.id.fl_personType)).setSelection(2);
        click(view(activity, R.id.rb_other));
        click(((FlowLayout) view(activity, R.id.fl_otherReason)).getChildAt(0));
        ((EditText) view(activity, R.id.et_house_number)).setText("赵家");
        ((EditText) view(activity, R.id.et_suggestion)).setText("短");
        click(activity.findViewById(R.id.btn_submit));
        confirm();
        // A one-character suggestion fails the ten-character minimum, so the activity stays open.
        assertEquals("核查意见信息最少输入10个字", ShadowToast.getTextOfLatestToast());

        ((EditText) view(activity, R.id.et_suggestion)).setText("核查为燃烧秸秆，已当场制止");
        click(activity.findViewById(R.id.btn_submit));
        confirm();
        // Finishing is the sign that the save completed, so the record is read back only after it.
        waitUntil(activity::isFinishing);
        JsonObject report = report(id);
        // With rb_other chosen, isTrue is stored as "0", the first other-reason box as "301" and
        // the house number field as homeName.
        assertEquals("0", report.get("isTrue").getAsString());
        assertEquals("301", report.get("smokeReason").getAsString());
        assertEquals("赵家", report.get("homeName").getAsString());
        assertEquals("核查为燃烧秸秆，已当场制止", report.get("verifySituation").getAsString());
        assertEquals(2, (int) updates.get(0));
    }

    @Test
    public void aSavedGeneralReportIsUpdatedUnderItsOwnId() {
        String photo = upload("现场.jpg", new byte[]{1});
        String id = seedReport("\"infoType\":\"1\",\"isTrue\":\"-1\",\"findPeopleType\":\"101\",\"homeName\":\"孙家\",\"attachIds\":[\"" + photo + "\"]");
        // The total record count is taken before the edit so that the test can later prove saving
        // updated the seeded record rather than adding a new one.
        int before = call("/noburn/core/noburnInfo/page/search", "{\"start\":1,\"length\":1}").get("recordsTotal").getAsInt();
        FillFormActivity activity = openReport(id, "-1", "1");
        // The stored findPeopleType of 101 selects rb_uav when the report loads.
        assertTrue(((RadioButton) view(activity, R.id.rb_uav)).isChecked());
        click(view(activity, R.id.rb_coal));
        // the record's reason boxes are locked on screen; the test ticks one directly
        click(((FlowLayout) view(activity, R.id.fl_coalReason)).getChildAt(1));
        click(view(activity, R.id.rb_notToGov));
        ((EditText) view(activity, R.id.et_suggestion)).setText("核查属实，燃煤取暖已劝停");
        click(activity.findViewById(R.id.btn_submit));
        confirm();
        waitUntil(activity::isFinishing);
        JsonObject report = report(id);
        // rb_coal stores isTrue "1", and the second coal-reason box gives code 202; the read-only
        // test shows that the third box gives 203.
        assertEquals("1", report.get("isTrue").getAsString());
        assertEquals("202", report.get("smokeReason").getAsString());
        // The stored coordinates come through the edit unchanged.
        assertEquals(38.148, report.get("latitude").getAsDouble(), 1e-9);
        // An unchanged total means the submit updated the record under its own id.
        assertEquals(before, call("/noburn/core/noburnInfo/page/search", "{\"start\":1,\"length\":1}").get("recordsTotal").getAsInt());
    }

    @Test
    public void aVerifiedReportShowsAsReadOnlyDetails() {
        String photo = upload("现场.jpg", new byte[]{1});
        String id = seedReport("\"infoType\":\"2\",\"isTrue\":\"1\",\"moveGov\":\"1\",\"smokeReason\":\"203\",\"verifySituation\":\"燃煤锅炉已拆除完毕\","
                + "\"attachIds\":[\"" + photo + "\"]");
        FillFormActivity activity = openReport(id, "1", "2");
        assertEquals("信息详情", text(activity, R.id.public_toolbar_title));
        assertEquals(View.GONE, activity.findViewById(R.id.btn_submit).getVisibility());
        // Fields lock only after the record has loaded, so the test waits for that; the submit
        // button is then checked again to show the load does not bring it back.
        waitUntil(() -> !view(activity, R.id.et_suggestion).isEnabled());
        assertEquals(View.GONE, view(activity, R.id.btn_submit).getVisibility());
        assertEquals("燃煤锅炉已拆除完毕", text(activity, R.id.et_suggestion));
        assertEquals("石家庄市 正定县 正定镇", text(activity, R.id.tv_fillForm_administrativeArea));
        FlowLayout attachments = view(activity, R.id.ll_attachment);
        assertEquals(1, attachments.getChildCount());
        // There is no add tile here and the one picture tile has no delete icon, so the count is
        // exactly one.
        assertEquals(View.GONE, attachments.getChildAt(0).findViewById(R.id.iv_delete).getVisibility());
        // The stored reason 203 ticks the third coal-reason box, and that box cannot be clicked.
        assertFalse(((CheckBox) ((FlowLayout) view(activity, R.id.fl_coalReason)).getChildAt(2)).isClickable());
        assertTrue(((CheckBox) ((FlowLayout) view(activity, R.id.fl_coalReason)).getChildAt(2)).isChecked());
    }
}
