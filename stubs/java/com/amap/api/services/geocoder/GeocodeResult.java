// Stand-in for AMap's search SDK (com.amap.api.services), a geocoding service: it answers from the places in stubs/resources/amap/places.json.
package com.amap.api.services.geocoder;

import java.util.List;

/** Stand-in for AMap's GeocodeResult: the places found for a name. */
public class GeocodeResult {
    private final List<GeocodeAddress> addresses;

    public GeocodeResult(List<GeocodeAddress> addresses) {
        this.addresses = addresses;
    }

    public List<GeocodeAddress> getGeocodeAddressList() {
        return addresses;
    }
}
