// Stand-in for AMap's map SDK (com.amap.api.maps), a map renderer that can't be had here: it keeps the camera, markers and listeners and draws no tiles.
package com.amap.api.maps.model;

/** Stand-in for AMap's BitmapDescriptor: a marker icon. */
public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
