package com.ralmedor.coal.fillform;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralmedor.coal.R;
import com.ralmedor.coal.mvp.ui.activity.FillFormActivity;
import com.ralmedor.coal.mvp.ui.fragment.FillFormFragment;
import com.zhy.view.flowlayout.FlowLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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
        Intent place = new Intent().putExtra("mapchoose", "正定镇东门里村12号").putExtra("townCode", "130123100000")
                .putExtra("townName", "正定镇").putExtra("city", "石家庄市").putExtra("district", "正定县")
                .putExtra("latitude", 38.148).putExtra("longitude", 114.582);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, place);
        waitUntil(() -> true);
    }

    private void fillChoices(Fragment form) {
        ((Spinner) view(form, R.id.fl_personType)).setSelection(1);
        click(view(form, R.id.rb_daily));
        click(view(form, R.id.rb_coal));
        click(((FlowLayout) view(form, R.id.fl_coalReason)).getChildAt(0));
        click(view(form, R.id.rb_roGov));
        ((EditText) view(form, R.id.et_house_number)).setText("王家");
        ((EditText) view(form, R.id.et_suggestion)).setText("现场核查属实，已劝导停止燃煤");
    }

    private void submit(Fragment form) {
        click(view(form, R.id.btn_submit));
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
        assertEquals("", text(form.getView(), R.id.et_house_number));
        assertEquals(1, attachments.getChildCount());
        assertEquals(1, (int) updates.get(0));
    }

    @Test
    public void submitNamesWhatIsMissing() {
        FillFormActivity host = open(new Bundle());
        Fragment form = form(host);
        ready(form);
        fillChoices(form);
        submit(form);
        assertEquals("请完善位置信息", ShadowToast.getTextOfLatestToast());
        chooseLocation(host, form);
        submit(form);
        // no attachment yet
        assertEquals("请完善必填信息", ShadowToast.getTextOfLatestToast());
    }
}
