// Stand-in for AMap's location SDK (com.amap.api.location), a location device: it reports the point that the setting amap.location gives.
package com.amap.api.location;

/** Stand-in for AMap's AMapLocationListener: receives each fix. */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
