package com.ralmedor.coal.map;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralmedor.coal.CoalTestSupport;
import com.ralmedor.coal.R;
import com.ralmedor.coal.mvp.ui.activity.MapChooseAddressActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MapChooseTest extends CoalTestSupport {

    /** The chooser opens at the device, lists the places around the pin, and returns the chosen one with its town. */
    @Test
    public void returnsThePlaceChosenNearTheDevice() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putBoolean("showPoiList", true);
        ARouter.getInstance().build("/coal/MapChooseActivity").with(bundle).navigation(host, 5);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(5, started.requestCode);
        MapChooseAddressActivity chooser = Robolectric.buildActivity(MapChooseAddressActivity.class, started.intent).setup().get();
        RecyclerView list = chooser.findViewById(R.id.rv_address);
        waitUntil(() -> list.getAdapter().getItemCount() > 1);
        // row 0 names the point under the pin, the rows below are the places around it, nearest first
        assertEquals("正定镇人民政府附近", text(list.getChildAt(0), R.id.tv_title));
        assertEquals("正定古城南门", text(list.getChildAt(2), R.id.tv_title));
        list.getChildAt(2).performClick();
        chooser.findViewById(R.id.btn_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        Intent data = shadowOf(chooser).getResultIntent();
        assertEquals("河北省石家庄市正定县中山路88号", data.getStringExtra("mapchoose"));
        assertEquals("130123100000", data.getStringExtra("townCode"));
        assertEquals("正定镇", data.getStringExtra("townName"));
        assertEquals("石家庄市", data.getStringExtra("city"));
        assertEquals("正定县", data.getStringExtra("district"));
        assertEquals(38.1395, data.getDoubleExtra("latitude", 0), 1e-9);
        assertEquals(114.5722, data.getDoubleExtra("longitude", 0), 1e-9);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
