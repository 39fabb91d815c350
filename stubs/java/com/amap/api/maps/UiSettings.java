// Stand-in for AMap's map SDK (com.amap.api.maps), a map renderer that can't be had here: it keeps the camera, markers and listeners and draws no tiles.
package com.amap.api.maps;

/** Stand-in for AMap's UiSettings: which controls and gestures the map offers. */
public final class UiSettings {
    private final Runnable onChange;
    boolean zoomControlsEnabled = true;
    boolean scrollGesturesEnabled = true;

    UiSettings(Runnable onChange) {
        this.onChange = onChange;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
        onChange.run();
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setScaleControlsEnabled(boolean enabled) {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public boolean isScrollGesturesEnabled() {
        return scrollGesturesEnabled;
    }
}
