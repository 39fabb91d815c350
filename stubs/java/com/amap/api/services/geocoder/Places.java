// Stand-in for AMap's search SDK (com.amap.api.services), a geocoding service: it answers from the places in stubs/resources/amap/places.json.
package com.amap.api.services.geocoder;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the AMap stand-in: the small list of known places (amap/places.json on the class path)
 * that the geocoder answers from, with the distance between points.
 */
final class Places {

    static final class Place {
        String name;
        String street;
        String number;
        double lat;
        double lng;
        String province;
        String city;
        String cityCode;
        String district;
        String adCode;
        String township;
        String towncode;
        String businessArea;
    }

    static final List<Place> ALL = Arrays.asList(new Gson().fromJson(
            new InputStreamReader(Places.class.getResourceAsStream("/amap/places.json"), StandardCharsets.UTF_8), Place[].class));

    private Places() {
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The known places by distance from the point, nearest first. */
    static List<Place> byDistance(double lat, double lng) {
        List<Place> out = new ArrayList<>(ALL);
        out.sort(Comparator.comparingDouble(p -> distance(lat, lng, p.lat, p.lng)));
        return out;
    }

    static String address(Place p) {
        return p.province + p.city + p.district + p.township + p.street + p.number;
    }
}
