package com.amap.api.location;

/** Stand-in for AMap's AMapLocationListener: receives each fix. */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
