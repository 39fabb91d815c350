// Stand-in for AMap's map SDK (com.amap.api.maps), a map renderer that can't be had here: it keeps the camera, markers and listeners and draws no tiles.
package com.amap.api.maps;

import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's map controller. Nothing is drawn: it keeps the camera and the markers, answers
 * projections for its view's size, and calls the app's listeners on the main thread as the real map
 * does: a camera change at once, the end of the change (and the animation callback) posted after it,
 * marker and map clicks on taps, and the app's InfoWindowAdapter when a marker's window is shown.
 */
public class AMap implements Marker.Host {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 20f;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final TextureMapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings;
    private final List<Marker> markers = new ArrayList<>();
    // Default camera of the SDK: Beijing at zoom 10.
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0, 0);
    private int mapType = MAP_TYPE_NORMAL;
    private int moves;
    private OnCameraChangeListener cameraListener;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private Marker infoMarker;

    AMap(TextureMapView view) {
        this.view = view;
        this.uiSettings = new UiSettings(view::updateControls);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, view.mapWidth(), view.mapHeight());
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    /** The markers whose point lies in the visible box. */
    public List<Marker> getMapScreenMarkers() {
        List<Marker> out = new ArrayList<>();
        for (Marker m : markers) {
            if (m.getPosition() != null && getProjection().getVisibleRegion().latLngBounds.contains(m.getPosition())) {
                out.add(m);
            }
        }
        return out;
    }

    public void clear() {
        hideInfoWindow(infoMarker);
        markers.clear();
    }

    public void reloadMap() {
    }

    public void moveCamera(CameraUpdate update) {
        animateCamera(update, 0, null);
    }

    /** The camera takes the new position at once; the end of the move is posted, and a later move cancels it. */
    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        CameraPosition c = update.change.apply(camera);
        camera = new CameraPosition(c.target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, c.zoom)), c.tilt, c.bearing);
        if (cameraListener != null) {
            cameraListener.onCameraChange(camera);
        }
        view.placeInfoWindow();
        int move = ++moves;
        handler.post(() -> {
            if (move != moves) {
                if (callback != null) {
                    callback.onCancel();
                }
                return;
            }
            settled();
            if (callback != null) {
                callback.onFinish();
            }
        });
    }

    /** A drag of the map by (dx, dy) pixels: the camera follows the finger. */
    void dragBy(float dx, float dy) {
        Projection p = getProjection();
        LatLng target = p.fromScreenLocation(new Point(Math.round(view.mapWidth() / 2f - dx), Math.round(view.mapHeight() / 2f - dy)));
        camera = new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing);
        if (cameraListener != null) {
            cameraListener.onCameraChange(camera);
        }
        view.placeInfoWindow();
    }

    /** The camera has come to rest (end of a gesture, of a move, or the first layout). */
    void settled() {
        if (cameraListener != null) {
            cameraListener.onCameraChangeFinish(camera);
        }
    }

    void postSettled() {
        handler.post(this::settled);
    }

    /** A tap at (x, y) of the view: the topmost marker whose icon covers it, else the map. */
    void tap(float x, float y) {
        Projection p = getProjection();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker m = markers.get(i);
            if (m.getPosition() == null) {
                continue;
            }
            Point at = p.toScreenLocation(m.getPosition());
            int[] size = iconSize(m.getIcon());
            // The icon's anchor is its bottom centre.
            if (x >= at.x - size[0] / 2f && x <= at.x + size[0] / 2f && y >= at.y - size[1] && y <= at.y) {
                if (markerClickListener == null || !markerClickListener.onMarkerClick(m)) {
                    m.showInfoWindow();
                }
                return;
            }
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(p.fromScreenLocation(new Point(Math.round(x), Math.round(y))));
        }
    }

    private int[] iconSize(BitmapDescriptor icon) {
        if (icon != null && icon.getBitmap() != null) {
            return new int[]{icon.getBitmap().getWidth(), icon.getBitmap().getHeight()};
        }
        if (icon != null && icon.getResourceId() != 0) {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(view.getResources(), icon.getResourceId(), o);
            if (o.outWidth > 0 && o.outHeight > 0) {
                return new int[]{o.outWidth, o.outHeight};
            }
        }
        return new int[]{48, 48};
    }

    @Override
    public void showInfoWindow(Marker marker) {
        if (!markers.contains(marker)) {
            return;
        }
        View window = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) {
                window = infoWindowAdapter.getInfoContents(marker);
            }
        }
        if (window == null) {
            window = view.defaultInfoWindow(marker);
        }
        if (window == null) {
            return;
        }
        infoMarker = marker;
        view.showInfoWindow(window);
    }

    @Override
    public void hideInfoWindow(Marker marker) {
        if (marker != null && marker == infoMarker) {
            infoMarker = null;
            view.showInfoWindow(null);
        }
    }

    @Override
    public boolean isInfoWindowShown(Marker marker) {
        return marker == infoMarker;
    }

    Marker getInfoMarker() {
        return infoMarker;
    }
}
