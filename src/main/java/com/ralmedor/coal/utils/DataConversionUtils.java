/*
 * Converts between the location SDK's AMapLocation and the search SDK's PoiItem, and turns a
 * reverse-geocode result into a PoiItem by copying address fields one by one. Each method returns
 * null for null input, and also returns null when copying throws, after printing the stack trace.
 * The two PoiItem builders take their title from the first non-empty of several fields and fall
 * back to the placeholder "[位置]".
 */
package com.ralmedor.coal.utils;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeResult;

public class DataConversionUtils {
    /**
     * 将PoiItem位置信息转成AMapLocation
     */
    public static AMapLocation changeToAMapLocation(PoiItem poiItem) {
        if (poiItem != null) {
            try {
                AMapLocation aMapLocation = new AMapLocation("lbs");
                aMapLocation.setAdCode(poiItem.getAdCode());
                // The address joins province, city, district and snippet with no separators.
                aMapLocation.setAddress(poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());
                aMapLocation.setCity(poiItem.getCityName());
                aMapLocation.setCityCode(poiItem.getCityCode());
                aMapLocation.setDistrict(poiItem.getAdName());
                // A null LatLonPoint makes these reads throw, so the method then returns null.
                aMapLocation.setLatitude(poiItem.getLatLonPoint().getLatitude());
                aMapLocation.setLongitude(poiItem.getLatLonPoint().getLongitude());
                aMapLocation.setPoiName(poiItem.getTitle());
                aMapLocation.setProvince(poiItem.getProvinceName());
                // The business area goes into the street field, and changeToPoiItem maps the
                // street back to the business area.
                aMapLocation.setStreet(poiItem.getBusinessArea());
                return aMapLocation;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 将AMapLocation位置信息转成PoiItem
     */
    public static PoiItem changeToPoiItem(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            try {
                // The title is tried in order: description, POI name, street, then "[位置]".
                String title = aMapLocation.getDescription();
                if (TextUtils.isEmpty(title)) {
                    title = aMapLocation.getPoiName();
                }
                if (TextUtils.isEmpty(title)) {
                    title = aMapLocation.getStreet();
                }
                if (TextUtils.isEmpty(title)) {
                    title = "[位置]";
                }
                // The building id becomes the POI id and the location's full address becomes the
                // snippet.
                PoiItem poiItem = new PoiItem(
                        aMapLocation.getBuildingId(),
                        new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude())
                        , title, aMapLocation.getAddress());
                poiItem.setAdCode(aMapLocation.getAdCode());
                poiItem.setAdName(aMapLocation.getDistrict());
                poiItem.setBusinessArea(aMapLocation.getStreet());
                poiItem.setCityCode(aMapLocation.getCityCode());
                poiItem.setCityName(aMapLocation.getCity());
                poiItem.setProvinceName(aMapLocation.getProvince());
                return poiItem;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 将逆地理编码结果转成PoiItem
     */
    public static PoiItem changeToPoiItem(RegeocodeResult regeocodeResult) {
        if (regeocodeResult != null) {
            try {
                // The title is tried in order: building, neighborhood, township, then "[位置]".
                String title = regeocodeResult.getRegeocodeAddress().getBuilding();
                if (TextUtils.isEmpty(title)) {
                    title = regeocodeResult.getRegeocodeAddress().getNeighborhood();
                }
                if (TextUtils.isEmpty(title)) {
                    title = regeocodeResult.getRegeocodeAddress().getTownship();
                }
                if (TextUtils.isEmpty(title)) {
                    title = "[位置]";
                }

                // The coordinates come from the point that was sent in the query, not from the
                // returned address.
                PoiItem poiItem = new PoiItem(regeocodeResult.getRegeocodeAddress().getBuilding(), regeocodeResult.getRegeocodeQuery().getPoint()
                        , title, regeocodeResult.getRegeocodeAddress().getFormatAddress());
                poiItem.setAdCode(regeocodeResult.getRegeocodeAddress().getAdCode());
                poiItem.setAdName(regeocodeResult.getRegeocodeAddress().getDistrict());//district
                // Only the first business area's name is kept, or "" when the list is null or
                // empty.
                poiItem.setBusinessArea(regeocodeResult.getRegeocodeAddress() != null && regeocodeResult.getRegeocodeAddress().getBusinessAreas() != null && regeocodeResult.getRegeocodeAddress().getBusinessAreas().size() != 0 ?
                        regeocodeResult.getRegeocodeAddress().getBusinessAreas().get(0).getName() : "");
                poiItem.setCityCode(regeocodeResult.getRegeocodeAddress().getCityCode());
                poiItem.setCityName(regeocodeResult.getRegeocodeAddress().getCity());
                poiItem.setProvinceName(regeocodeResult.getRegeocodeAddress().getProvince());//province
                // The township and town code are stored in the parking-type and type-code fields,
                // so they have to be read back from those fields.
                poiItem.setParkingType(regeocodeResult.getRegeocodeAddress().getTownship());//township
                poiItem.setTypeCode(regeocodeResult.getRegeocodeAddress().getTowncode());//towncode
                return poiItem;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
