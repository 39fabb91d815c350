/*
 * Checks the worker list that the map's "more" link opens, from the route to the dial and the back
 * button. The test signs in, fetches the workers of one town from the server and routes them to
 * GridManDetailListActivity with a title. It rebuilds the started intent from a Parcel, checks the
 * title and the row texts, and then checks a denied and a granted CALL_PHONE request. The row
 * helper finds a laid-out row by the worker's name.
 */
package com.ralmedor.coal.menu;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.ralmedor.coal.CoalTestSupport;
import com.ralmedor.coal.R;
import com.ralmedor.coal.mvp.model.entity.GridManVO;
import com.ralmedor.coal.mvp.ui.activity.GridManDetailListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GridManDetailListTest extends CoalTestSupport {

    /** The map's "more" link hands the workers of a town over; a row shows one worker, a tap dials once allowed. */
    @Test
    public void listsTheWorkersHandedOverAndDialsOnTap() {
        signIn();
        // Level 4 with the town's region code asks the server for that town's workers, and the
        // JSON answer is mapped onto GridManVO with Gson.
        GridManVO vo = new Gson().fromJson(call("/noburn/core/grider/list/search",
                "{\"level\":4,\"regionCode\":\"130123100000\"}"), GridManVO.class);
        // The data list is wrapped in an ArrayList so the extra is Serializable whatever list type
        // getData returns; the route ends in a started intent that the shadow application records
        // instead of launching.
        ARouter.getInstance().build("/coal/GridManDetailListActivity").withString("title", "网格员(4人)")
                .withSerializable("gridManInfoList", new ArrayList<>(vo.getData())).navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Writing the intent to a Parcel and reading it back makes the Bundle marshal its extras,
        // so the activity receives deserialized copies as on a device, and a worker field that
        // cannot be serialized fails here and not in the field.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        intent = Intent.CREATOR.createFromParcel(parcel);

        // setup() takes the activity through create, start, resume and visible, so the list is
        // bound and laid out before any view is read.
        GridManDetailListActivity activity = Robolectric.buildActivity(GridManDetailListActivity.class, intent).setup().get();
        assertEquals("网格员(4人)", text(activity.getWindow().getDecorView(), R.id.public_toolbar_title));
        RecyclerView list = activity.findViewById(R.id.rv_data);
        // Four rows, matching the "4人" in the title and the four workers the server holds for this
        // town.
        assertEquals(4, list.getAdapter().getItemCount());
        // row() only searches attached children, so all four rows must fit in the Robolectric
        // window for the lookups below to succeed.
        View zhang = row(list, "张建国");
        assertEquals("张", text(zhang, R.id.tv_itemGridManDetailIcon));
        // The label changes with the worker: 张建国 gets the village label and 李卫东 the township one,
        // while 赵志强 has no linked unit and shows "无".
        assertEquals("包联村：", text(zhang, R.id.tv_town));
        assertEquals("东门里村", text(zhang, R.id.tv_townName));
        assertEquals("包联乡镇：", text(row(list, "李卫东"), R.id.tv_town));
        assertEquals("无", text(row(list, "赵志强"), R.id.tv_townName));

        // refused: the toast, no call
        zhang.performClick();
        // The tap asked for CALL_PHONE; the recorded request supplies the code and the permission
        // names that the denial must echo back.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Answering the callback directly with PERMISSION_DENIED simulates the user refusing in
        // the system dialog.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请求权限失败!", ShadowToast.getTextOfLatestToast());
        // Drains every intent started so far, so a call started at any point after the refusal
        // fails the test.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_CALL, started.getAction());
        }

        // With the permission already granted, the next tap dials at once, without a second
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        zhang.performClick();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number comes from 张建国's record in the server data.
        assertEquals("tel:13800000001", call.getDataString());

        activity.findViewById(R.id.public_toolbar_back).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Linear search over the attached children, matching tv_name exactly; it throws an
     * AssertionError naming the worker, so a missing row fails with a clear message rather than a
     * NullPointerException.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(text(list.getChildAt(i), R.id.tv_name))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row for " + name);
    }
}
