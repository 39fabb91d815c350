// Stand-in for AMap's search SDK (com.amap.api.services), a geocoding service: it answers from the places in stubs/resources/amap/places.json.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.List;

/** Stand-in for AMap's RegeocodeAddress: the address of a point and the places around it. */
public class RegeocodeAddress {
    String formatAddress;
    String province;
    String city;
    String cityCode;
    String district;
    String adCode;
    String township;
    String towncode;
    String neighborhood;
    String building;
    List<BusinessArea> businessAreas;
    List<PoiItem> pois;

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getTownship() {
        return township;
    }

    public String getTowncode() {
        return towncode;
    }

    public String getNeighborhood() {
        return neighborhood;
    }

    public String getBuilding() {
        return building;
    }

    public List<BusinessArea> getBusinessAreas() {
        return businessAreas;
    }

    public List<PoiItem> getPois() {
        return pois;
    }
}
