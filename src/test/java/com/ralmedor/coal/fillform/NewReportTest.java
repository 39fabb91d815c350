package com.ralmedor.coal.fillform;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralmedor.coal.R;
import com.ralmedor.coal.mvp.ui.activity.FillFormActivity;
import com.zhy.view.flowlayout.FlowLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new smoke registration, opened as the report list's add button opens it (no record id). */
public class NewReportTest extends FormTestSupport {

    private FillFormActivity openNewForm() {
        FillFormActivity activity = open(new Bundle());
        FlowLayout attachments = view(activity, R.id.ll_attachment);
        // the three dictionaries, then the area tree, then the small map hands over: the "+" tile shows
        waitUntil(() -> attachments.getChildCount() == 1);
        return activity;
    }

    /** The location chooser (code 5) answers with a place in 正定镇. */
    private void chooseLocation(FillFormActivity activity) {
        click(view(activity, R.id.btn_map));
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("the chooser starts", request);
        assertEquals(5, request.requestCode);
        Intent place = new Intent().putExtra("mapchoose", "正定镇东门里村12号").putExtra("townCode", "130123100000")
                .putExtra("townName", "正定镇").putExtra("city", "石家庄市").putExtra("district", "正定县")
                .putExtra("latitude", 38.148).putExtra("longitude", 114.582);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, place);
        waitUntil(() -> true);
    }

    private void fillChoices(FillFormActivity activity) {
        ((Spinner) view(activity, R.id.fl_personType)).setSelection(1);
        click(view(activity, R.id.rb_daily));
        click(view(activity, R.id.rb_coal));
        click(((FlowLayout) view(activity, R.id.fl_coalReason)).getChildAt(0));
        click(view(activity, R.id.rb_roGov));
        ((EditText) view(activity, R.id.et_house_number)).setText("王家");
        ((EditText) view(activity, R.id.et_suggestion)).setText("现场核查属实，已劝导停止燃煤");
    }

    private void submit(FillFormActivity activity) {
        click(view(activity, R.id.btn_submit));
        confirm();
    }

    @Test
    public void aNewReportIsSavedWithItsAttachmentAndTheFormClears() throws Exception {
        FillFormActivity activity = openNewForm();
        assertEquals(4, ((Spinner) view(activity, R.id.fl_personType)).getCount());
        chooseLocation(activity);
        assertEquals("石家庄市 正定县 正定镇", ((TextView) view(activity, R.id.tv_fillForm_administrativeArea)).getText().toString());
        assertEquals("正定镇东门里村12号", ((EditText) view(activity, R.id.et_address)).getText().toString());
        fillChoices(activity);
        FlowLayout attachments = view(activity, R.id.ll_attachment);
        attachFiles(activity, attachments.getChildAt(0), "现场.jpg");
        waitUntil(() -> attachments.getChildCount() == 2);

        submit(activity);
        waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject report = null;
        for (JsonElement e : call("/noburn/core/noburnInfo/page/search", "{\"start\":1,\"length\":100}").getAsJsonArray("data")) {
            if (e.getAsJsonObject().has("homeName") && "王家".equals(e.getAsJsonObject().get("homeName").getAsString())) {
                report = e.getAsJsonObject();
            }
        }
        assertEquals("130123100000", report.get("regionCode").getAsString());
        assertEquals("1", report.get("isTrue").getAsString());
        assertEquals("2", report.get("infoType").getAsString());
        assertEquals("201", report.get("smokeReason").getAsString());
        assertEquals(1, report.getAsJsonArray("attachIds").size());
        // the form is blank again, with only the "+" tile, and the lists are told to refresh
        assertEquals("", ((EditText) view(activity, R.id.et_house_number)).getText().toString());
        assertEquals(1, attachments.getChildCount());
        assertEquals(1, (int) updates.get(0));
    }

    @Test
    public void submitNamesWhatIsMissing() {
        FillFormActivity activity = openNewForm();
        fillChoices(activity);
        submit(activity);
        assertEquals("请完善位置信息", ShadowToast.getTextOfLatestToast());
        chooseLocation(activity);
        submit(activity);
        // no attachment yet
        assertEquals("请完善必填信息", ShadowToast.getTextOfLatestToast());
    }
}
