// Stand-in for AMap's search SDK (com.amap.api.services), a geocoding service: it answers from the places in stubs/resources/amap/places.json.
package com.amap.api.services.geocoder;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the AMap stand-in: the small list of known places (amap/places.json on the class path)
 * that the geocoder and the location client answer from, with the distance between points.
 */
public final class Places {

    public static final class Place {
        public String name;
        public String street;
        public String number;
        public double lat;
        public double lng;
        public String province;
        public String city;
        public String cityCode;
        public String district;
        public String adCode;
        public String township;
        public String towncode;
        public String businessArea;
    }

    private static List<Place> all;

    private Places() {
    }

    public static synchronized List<Place> all() {
        if (all == null) {
            try (Reader r = new InputStreamReader(Places.class.getResourceAsStream("/amap/places.json"), StandardCharsets.UTF_8)) {
                all = Collections.unmodifiableList(Arrays.asList(new Gson().fromJson(r, Place[].class)));
            } catch (Exception e) {
                throw new IllegalStateException("amap/places.json", e);
            }
        }
        return all;
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The known places by distance from the point, nearest first. */
    public static List<Place> byDistance(double lat, double lng) {
        List<Place> out = new ArrayList<>(all());
        out.sort(Comparator.comparingDouble(p -> distance(lat, lng, p.lat, p.lng)));
        return out;
    }

    public static Place nearest(double lat, double lng) {
        return byDistance(lat, lng).get(0);
    }

    public static String address(Place p) {
        return p.province + p.city + p.district + p.township + p.street + p.number;
    }
}
