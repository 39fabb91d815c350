// Stand-in for AMap's search SDK (com.amap.api.services), a geocoding service: it answers from the places in stubs/resources/amap/places.json.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/** Stand-in for AMap's GeocodeAddress: a place found by name. */
public class GeocodeAddress {
    private final LatLonPoint latLonPoint;

    public GeocodeAddress(LatLonPoint latLonPoint) {
        this.latLonPoint = latLonPoint;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}
