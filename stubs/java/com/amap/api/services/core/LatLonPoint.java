// Stand-in for AMap's search SDK (com.amap.api.services), a geocoding service: it answers from the places in stubs/resources/amap/places.json.
package com.amap.api.services.core;

/** Stand-in for AMap's LatLonPoint: a point of the search services. */
public class LatLonPoint {
    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
