package com.ralmedor.coal.map;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.ralmedor.coal.R;
import com.ralmedor.coal.fillform.FormTestSupport;
import com.ralmedor.coal.mvp.ui.activity.FillFormActivity;
import com.ralmedor.coal.mvp.ui.activity.MapChooseAddressActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The small map inside the report form, and the location chooser it and the form open. */
public class MapInFormTest extends FormTestSupport {

    /** A new report starts at the device's place; a tap on the small map opens the chooser, whose pick fills the form. */
    @Test
    public void aNewReportStartsAtTheDeviceAndTakesThePlaceChosen() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        FillFormActivity form = open(new Bundle());
        waitUntil(() -> text(form, R.id.et_location).startsWith("纬度"));
        assertEquals("石家庄市 正定县 正定镇", text(form, R.id.tv_fillForm_administrativeArea));
        assertEquals("河北省石家庄市正定县正定镇燕赵南大街1号", text(form, R.id.et_address));
        assertEquals("纬度：38.146000    经度：114.571000", text(form, R.id.et_location));
        assertEquals(38.146, marker(form).getPosition().latitude, 1e-9);

        tapMap(form, marker(form).getPosition());
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(5, request.requestCode);
        MapChooseAddressActivity chooser = Robolectric.buildActivity(MapChooseAddressActivity.class, request.intent).setup().get();
        RecyclerView places = chooser.findViewById(R.id.rv_address);
        waitUntil(() -> places.getAdapter().getItemCount() > 1);
        // row 0 names the point under the pin, the rows below are the places around it, nearest first
        assertEquals("正定镇人民政府附近", text(places.getChildAt(0), R.id.tv_title));
        assertEquals("正定古城南门", text(places.getChildAt(2), R.id.tv_title));
        click(places.getChildAt(2));
        click(chooser.findViewById(R.id.btn_confirm));
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        shadowOf(form).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());

        assertEquals("石家庄市 正定县 正定镇", text(form, R.id.tv_fillForm_administrativeArea));
        assertEquals("河北省石家庄市正定县中山路88号", text(form, R.id.et_address));
        assertEquals("纬度：38.139500    经度：114.572200", text(form, R.id.et_location));
        // the small map's one marker stands on the point chosen
        assertEquals(38.1395, marker(form).getPosition().latitude, 1e-9);
        assertEquals(1, map(form).getMap().getMapScreenMarkers().size());
    }

    /** A saved report shows its own point, with the route button, and its map no longer opens the chooser. */
    @Test
    public void aSavedReportShowsItsPointOnALockedMap() {
        String id = seedReport("\"infoType\":\"2\",\"isTrue\":\"1\",\"moveGov\":\"1\",\"smokeReason\":\"203\",\"verifySituation\":\"已拆除\"");
        Bundle extras = new Bundle();
        extras.putString("form_id", id);
        extras.putString("isTrue", "1");
        extras.putString("infoType", "2");
        FillFormActivity form = open(extras);
        waitUntil(() -> marker(form) != null);
        LatLng point = marker(form).getPosition();
        assertEquals(38.148, point.latitude, 1e-9);
        assertEquals(114.582, point.longitude, 1e-9);
        waitUntil(() -> map(form).getMap().getCameraPosition().target.latitude == 38.148);
        assertEquals(View.VISIBLE, form.findViewById(R.id.fl_nav).getVisibility());

        tapMap(form, point);
        waitUntil(() -> true);
        assertNull(shadowOf(form).getNextStartedActivityForResult());

        // with the AMap app on the phone, the route button hands it the point
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(app.getPackageManager()).installPackage(amap);
        form.findViewById(R.id.fl_nav).performClick();
        Intent route = shadowOf(app).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", route.getPackage());
        assertTrue(route.getDataString(), route.getDataString().contains("&lat=38.148&lon=114.582"));
    }

    private static TextureMapView map(FillFormActivity form) {
        return form.findViewById(R.id.mapView_amapHome);
    }

    /** The first marker of the small map; null while the map or its marker is not there yet. */
    private static Marker marker(FillFormActivity form) {
        List<Marker> markers = map(form) == null ? List.of() : map(form).getMap().getMapScreenMarkers();
        return markers.isEmpty() ? null : markers.get(0);
    }

    /** A tap on the small map beside the given point. */
    private static void tapMap(FillFormActivity form, LatLng near) {
        TextureMapView view = map(form);
        Point p = view.getMap().getProjection().toScreenLocation(near);
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x + 60, p.y + 30, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, p.x + 60, p.y + 30, 0));
    }

}
