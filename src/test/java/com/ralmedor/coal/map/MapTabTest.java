/*
 * Tests the map tab of the main menu against the test server. After signing in and allowing
 * location, it waits for area markers to load around the device, then taps, drags and zooms the
 * real map view with synthetic touches. Area markers carry their area code as their title, while
 * the device's position marker has no title, and the helpers tell them apart by that. Markers
 * arrive from network requests, so most steps call settle before reading them; settle waits until
 * the app's OkHttp dispatcher stays idle. The assertions trace how the zoom level picks which
 * level of area is shown.
 */
package com.ralmedor.coal.map;

import android.Manifest;
import android.content.Intent;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Marker;
import com.jess.arms.utils.ArmsUtils;
import com.ralmedor.coal.CoalTestSupport;
import com.ralmedor.coal.R;
import com.ralmedor.coal.mvp.model.entity.GridManVO;
import com.ralmedor.coal.mvp.ui.fragment.MapFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import okhttp3.Dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MapTabTest extends CoalTestSupport {
    /**
     * These are the codes of two neighbouring village-level areas. A town's code ends in 000 and a
     * county's in 000000, which the zoom test uses to tell the levels apart.
     */
    private static final String DONGMENLI = "130123100201";
    private static final String XIMENWAI = "130123100202";
    private static final String ZHENGDING_TOWN = "130123100000";

    /**
     * Set by openMapTab; every other helper needs openMapTab called first.
     */
    private TextureMapView mapView;
    private AMap map;

    /** The device's village and its neighbour show; a tap lists the village's workers by section, to call or to list in full. */
    @Test
    public void showsTheAreasAroundTheDeviceAndTheirWorkers() {
        openMapTab();
        // Waiting for one known code and then comparing sets proves that exactly these two areas
        // load, in any order.
        waitUntil(() -> titles().contains(DONGMENLI));
        assertEquals(new HashSet<>(List.of(DONGMENLI, XIMENWAI)), new HashSet<>(titles()));

        tap(marker(DONGMENLI));
        // The info window appears only after the tap has been handled, so the test waits for it.
        waitUntil(() -> marker(DONGMENLI).isInfoWindowShown());
        assertEquals("东门里村", text(R.id.tv_customInfoWindow_title));
        // At village level the eco section stays hidden; it shows at town level in the zoom test.
        assertEquals(View.GONE, mapView.findViewById(R.id.ll_eco).getVisibility());
        assertEquals("乡镇包联干部(1人)", text(R.id.tv_district_title));
        assertEquals("张建国 13800000001 网格员", rowText(R.id.ll_districtMan, 0));
        assertEquals("网格长(0人)", text(R.id.tv_gridLeader_title));
        // A section with no members shows one placeholder row and hides its more link.
        assertEquals("暂无", rowText(R.id.ll_gridLeader, 0));
        assertEquals(View.GONE, mapView.findViewById(R.id.tv_gridLeader_more).getVisibility());
        assertEquals("网格员(1人)", text(R.id.tv_gridMan_title));
        assertEquals("刘小红 13800000005 网格员", rowText(R.id.ll_gridMan, 0));

        // The call starts only with the phone permission granted, and clicking a row dials the
        // number shown in it.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        ((ViewGroup) mapView.findViewById(R.id.ll_gridMan)).getChildAt(0).performClick();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000005", call.getDataString());

        mapView.findViewById(R.id.tv_gridMan_more).performClick();
        Intent more = shadowOf(app).getNextStartedActivity();
        // The full list's title adds the village name to the section title, and the members travel
        // as a serializable extra.
        assertEquals("网格员(1人)(东门里村)", more.getStringExtra("title"));
        List<?> workers = (List<?>) more.getSerializableExtra("gridManInfoList");
        assertEquals("刘小红", ((GridManVO.DataBean) workers.get(0)).getUserName());
        assertEquals(1, workers.size());
    }

    /** Zoom picks the level of the areas, the detail button goes one level down, and pans add no marker twice. */
    @Test
    public void zoomPicksTheLevelAndPansRepeatNoMarker() {
        openMapTab();
        settle();
        // The device's marker is the only one without a title.
        Marker position = positionMarker();
        // the device's own marker has no area behind it: a tap opens nothing
        tap(position);
        settle();
        assertFalse(position.isInfoWindowShown());

        // A drag there and back moves the camera twice. Once things settle, the sorted titles
        // still equal the two codes, which proves a reload adds no duplicate markers.
        drag(60, 40);
        drag(-60, -40);
        settle();
        assertEquals(List.of(DONGMENLI, XIMENWAI), sorted(titles()));

        zoom(3); // 14 -> 11: towns
        settle();
        assertTrue(titles().contains(ZHENGDING_TOWN));
        for (String code : titles()) {
            // Each town-level code ends in 000 but not in 000000, which rules out both villages
            // and counties.
            assertTrue(code, code.endsWith("000") && !code.endsWith("000000"));
        }
        tap(marker(ZHENGDING_TOWN));
        settle();
        assertTrue(marker(ZHENGDING_TOWN).isInfoWindowShown());
        // Unlike the village window, the town level shows the county cadres and the eco section.
        assertEquals("县包联干部(1人)", text(R.id.tv_district_title));
        assertEquals("李卫东 13800000003 县包联干部", rowText(R.id.ll_districtMan, 0));
        assertEquals("分局包联干部(1人)", text(R.id.tv_eco_title));
        assertEquals("网格长(1人)", text(R.id.tv_gridLeader_title));
        assertEquals("网格员(1人)", text(R.id.tv_gridMan_title));
        // The detail button moves the camera one level down, to zoom 12 around the town, which
        // shows its villages.
        mapView.findViewById(R.id.btn_customInfoWindow_detail).performClick();
        settle();
        assertEquals(12f, map.getCameraPosition().zoom, 0f);
        assertEquals(List.of(DONGMENLI, XIMENWAI), sorted(titles()));
        // the clean reload took the position marker; the location button puts it back
        assertEquals(null, positionMarker());
        mapView.getRootView().findViewById(R.id.iv_location).performClick();
        settle();
        assertEquals(38.146, positionMarker().getPosition().latitude, 1e-9);

        zoom(3); // 12 -> 9: counties
        settle();
        assertTrue(titles().contains("130123000000"));
        // Two more steps bring the zoom to 7, below the lowest level, so no marker is drawn at
        // all.
        zoom(2); // 7: no level, no markers
        settle();
        assertTrue(map.getMapScreenMarkers().isEmpty());
    }

    /** Lets the map's requests in flight come back and be drawn: no call runs for ten looks in a row (200 ms). */
    private void settle() {
        Dispatcher calls = ArmsUtils.obtainAppComponentFromContext(app).okHttpClient().dispatcher();
        // The counter lives in an array because a lambda can only read effectively final locals.
        // Any running or queued call resets it to zero, so the ten idle looks must come in a row.
        int[] quiet = {0};
        waitUntil(() -> (quiet[0] = calls.runningCallsCount() + calls.queuedCallsCount() == 0 ? quiet[0] + 1 : 0) >= 10);
    }

    private static List<String> sorted(List<String> list) {
        // Copies the list before sorting so the caller's list is left as it was; List equality
        // depends on order, hence the sort.
        List<String> out = new ArrayList<>(list);
        Collections.sort(out);
        return out;
    }

    /** Signed in, with location allowed, the app's main menu opens; its map tab is taken. */
    private void openMapTab() {
        signIn();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        mapView = openTab("地图", MapFragment.class).getView().findViewById(R.id.mapView_amapHome);
        map = mapView.getMap();
    }

    private List<String> titles() {
        List<String> out = new ArrayList<>();
        for (Marker m : map.getMapScreenMarkers()) {
            // Skips the untitled position marker.
            if (m.getTitle() != null) {
                out.add(m.getTitle());
            }
        }
        return out;
    }

    private Marker marker(String title) {
        for (Marker m : map.getMapScreenMarkers()) {
            // Calling equals on the given title avoids calling it on the position marker's null
            // title; the method returns null when the area is not drawn.
            if (title.equals(m.getTitle())) {
                return m;
            }
        }
        return null;
    }

    private Marker positionMarker() {
        for (Marker m : map.getMapScreenMarkers()) {
            // Returns null once a reload has cleared the position marker, as the zoom test
            // expects.
            if (m.getTitle() == null) {
                return m;
            }
        }
        return null;
    }

    private void tap(Marker m) {
        // Touches three pixels above the marker's screen point, down then up with no move, which
        // the map takes as a tap.
        Point p = map.getProjection().toScreenLocation(m.getPosition());
        touch(MotionEvent.ACTION_DOWN, p.x, p.y - 3);
        touch(MotionEvent.ACTION_UP, p.x, p.y - 3);
    }

    private void drag(int dx, int dy) {
        // Starts at the view's centre, and both the move and the up land on the end point, so the
        // map pans by dx and dy.
        int x = mapView.getWidth() / 2;
        int y = mapView.getHeight() / 2;
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_MOVE, x + dx, y + dy);
        touch(MotionEvent.ACTION_UP, x + dx, y + dy);
    }

    private void touch(int action, float x, float y) {
        // Down time and event time are equal, and no modifier keys are set.
        long t = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /** Presses the map's zoom-out control n times in a row, so that the camera settles once. */
    private void zoom(int n) {
        for (int i = 0; i < n; i++) {
            tap(mapView, "-");
        }
    }

    /**
     * Looks under the map view, where the views of the shown info window are found.
     */
    private String text(int id) {
        return text(mapView, id);
    }

    private String rowText(int id, int row) {
        // Each row of a section is a TextView inside a LinearLayout, and row 0 exists even for an
        // empty section because it holds the placeholder.
        return ((TextView) ((LinearLayout) mapView.findViewById(id)).getChildAt(row)).getText().toString();
    }
}
