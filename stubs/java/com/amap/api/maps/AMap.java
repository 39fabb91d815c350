// Stand-in for AMap's map SDK (com.amap.api.maps), a map renderer that can't be had here: it keeps the camera, markers and listeners and draws no tiles.
package com.amap.api.maps;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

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
    private int moves;
    private OnCameraChangeListener cameraListener;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private Marker infoMarker;

    AMap(TextureMapView view, View zoomControls) {
        this.view = view;
        this.uiSettings = new UiSettings(zoomControls);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMapType(int type) {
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
        return new Projection(camera, view.getWidth(), view.getHeight());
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
            if (getProjection().getVisibleRegion().latLngBounds.contains(m.getPosition())) {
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
        camera = update.change.apply(camera);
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
        LatLng target = p.fromScreenLocation(new Point(Math.round(view.getWidth() / 2f - dx), Math.round(view.getHeight() / 2f - dy)));
        camera = new CameraPosition(target, camera.zoom, 0, 0);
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

    /** A tap at (x, y) of the view: the topmost marker whose icon (taken as 48 px square, bottom centre on the point) covers it, else the map. */
    void tap(float x, float y) {
        Projection p = getProjection();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker m = markers.get(i);
            Point at = p.toScreenLocation(m.getPosition());
            if (Math.abs(x - at.x) <= 24 && y >= at.y - 48 && y <= at.y) {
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
            return;
        }
        infoMarker = marker;
        view.showInfoWindow(window);
    }

    @Override
    public void hideInfoWindow(Marker marker) {
        if (marker == infoMarker) {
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
