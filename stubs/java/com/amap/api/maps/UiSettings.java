// Stand-in for AMap's map SDK (com.amap.api.maps), a map renderer that can't be had here: it keeps the camera, markers and listeners and draws no tiles.
package com.amap.api.maps;

import android.view.View;

/** Stand-in for AMap's UiSettings: which controls and gestures the map offers. */
public final class UiSettings {
    private final View zoomControls;
    boolean gesturesEnabled = true;

    UiSettings(View zoomControls) {
        this.zoomControls = zoomControls;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setScaleControlsEnabled(boolean enabled) {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        gesturesEnabled = enabled;
    }
}
