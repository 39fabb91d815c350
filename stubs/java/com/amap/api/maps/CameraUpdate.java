// Stand-in for AMap's map SDK (com.amap.api.maps), a map renderer that can't be had here: it keeps the camera, markers and listeners and draws no tiles.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

/** Stand-in for AMap's CameraUpdate: a change to apply to the camera. */
public final class CameraUpdate {

    interface Change {
        CameraPosition apply(CameraPosition current);
    }

    final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }
}
