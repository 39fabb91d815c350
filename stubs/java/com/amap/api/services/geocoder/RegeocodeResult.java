// Stand-in for AMap's search SDK (com.amap.api.services), a geocoding service: it answers from the places in stubs/resources/amap/places.json.
package com.amap.api.services.geocoder;

/** Stand-in for AMap's RegeocodeResult: a reverse-geocode query with its answer. */
public class RegeocodeResult {
    private final RegeocodeQuery query;
    private final RegeocodeAddress address;

    public RegeocodeResult(RegeocodeQuery query, RegeocodeAddress address) {
        this.query = query;
        this.address = address;
    }

    public RegeocodeQuery getRegeocodeQuery() {
        return query;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}
