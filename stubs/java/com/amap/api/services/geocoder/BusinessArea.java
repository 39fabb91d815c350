// Stand-in for AMap's search SDK (com.amap.api.services), a geocoding service: it answers from the places in stubs/resources/amap/places.json.
package com.amap.api.services.geocoder;

/** Stand-in for AMap's BusinessArea: a named business area near a point. */
public class BusinessArea {
    private final String name;

    public BusinessArea(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
