// Stand-in for AMap's map SDK (com.amap.api.maps), a map renderer that can't be had here: it keeps the camera, markers and listeners and draws no tiles.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

import java.util.function.UnaryOperator;

/** Stand-in for AMap's CameraUpdate: a change to apply to the camera. */
public final class CameraUpdate {
    final UnaryOperator<CameraPosition> change;

    CameraUpdate(UnaryOperator<CameraPosition> change) {
        this.change = change;
    }
}
