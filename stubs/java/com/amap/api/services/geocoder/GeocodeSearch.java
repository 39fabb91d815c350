// Stand-in for AMap's search SDK (com.amap.api.services), a geocoding service: it answers from the places in stubs/resources/amap/places.json.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for AMap's geocoding service, answering from the known places (Places) on the main thread:
 * a point gets the address, township and town code of the nearest place and the places within the
 * query's radius; a name gets the places whose name or address contains it.
 */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    private static final int SUCCESS = 1000;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        handler.post(() -> listener.onRegeocodeSearched(new RegeocodeResult(query, regeocode(query)), SUCCESS));
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        handler.post(() -> listener.onGeocodeSearched(new GeocodeResult(geocode(query)), SUCCESS));
    }

    private static RegeocodeAddress regeocode(RegeocodeQuery query) {
        double lat = query.getPoint().getLatitude();
        double lng = query.getPoint().getLongitude();
        List<Places.Place> near = Places.byDistance(lat, lng);
        Places.Place p = near.get(0);
        RegeocodeAddress a = new RegeocodeAddress();
        a.formatAddress = Places.address(p);
        a.province = p.province;
        a.city = p.city;
        a.cityCode = p.cityCode;
        a.district = p.district;
        a.adCode = p.adCode;
        a.township = p.township;
        a.towncode = p.towncode;
        a.neighborhood = Places.distance(lat, lng, p.lat, p.lng) <= 1000 ? p.name : "";
        a.businessAreas = Collections.singletonList(new BusinessArea(p.businessArea));
        a.pois = new ArrayList<>();
        for (Places.Place q : near) {
            if (Places.distance(lat, lng, q.lat, q.lng) > query.getRadius()) {
                break;
            }
            PoiItem poi = new PoiItem(null, new LatLonPoint(q.lat, q.lng), q.name, q.street + q.number);
            poi.setAdName(q.district);
            poi.setCityName(q.city);
            poi.setProvinceName(q.province);
            a.pois.add(poi);
        }
        return a;
    }

    private static List<GeocodeAddress> geocode(GeocodeQuery query) {
        // The known places lie in a few cities only, so the city hint is not needed to tell them apart.
        List<GeocodeAddress> out = new ArrayList<>();
        String name = query.getLocationName().trim();
        for (Places.Place p : Places.ALL) {
            if (!name.isEmpty() && (p.name.contains(name) || Places.address(p).contains(name))) {
                out.add(new GeocodeAddress(new LatLonPoint(p.lat, p.lng)));
            }
        }
        return out;
    }
}
