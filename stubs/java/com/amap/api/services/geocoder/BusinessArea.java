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
