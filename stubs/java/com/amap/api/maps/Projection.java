// Stand-in for AMap's map SDK (com.amap.api.maps), a map renderer that can't be had here: it keeps the camera, markers and listeners and draws no tiles.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.VisibleRegion;

/**
 * Stand-in for AMap's Projection: Web Mercator with 256-pixel tiles (the world is 256 * 2^zoom pixels
 * wide), centred on the camera target, over the map view's size.
 */
public final class Projection {
    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    private double worldSize() {
        return 256.0 * Math.pow(2, camera.zoom);
    }

    private static double x(double lng, double world) {
        return (lng + 180.0) / 360.0 * world;
    }

    private static double y(double lat, double world) {
        double s = Math.sin(Math.toRadians(lat));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * world;
    }

    public Point toScreenLocation(LatLng p) {
        double w = worldSize();
        return new Point((int) Math.round(x(p.longitude, w) - x(camera.target.longitude, w) + width / 2.0),
                (int) Math.round(y(p.latitude, w) - y(camera.target.latitude, w) + height / 2.0));
    }

    public LatLng fromScreenLocation(Point p) {
        double w = worldSize();
        double px = x(camera.target.longitude, w) + p.x - width / 2.0;
        double py = y(camera.target.latitude, w) + p.y - height / 2.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * py / w))));
        return new LatLng(lat, px / w * 360.0 - 180.0);
    }

    public VisibleRegion getVisibleRegion() {
        LatLng sw = fromScreenLocation(new Point(0, height));
        LatLng ne = fromScreenLocation(new Point(width, 0));
        return new VisibleRegion(new LatLngBounds(sw, ne));
    }
}
