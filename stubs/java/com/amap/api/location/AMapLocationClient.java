// Stand-in for AMap's location SDK (com.amap.api.location), a location device: it reports the point that the setting amap.location gives.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.amap.api.services.geocoder.Places;

/**
 * Stand-in for AMap's location client: the "device" is at the point of the system property
 * amap.location ("lat,lng"; by default a point in 正定镇 of the stub server's seed areas). After
 * startLocation it reports that point on the main thread, once or every interval until stopLocation,
 * with the address of the nearest known place when the option asks for it, or error 12 when the app
 * holds no location permission.
 */
public class AMapLocationClient {
    public static final String LOCATION_PROPERTY = "amap.location";
    private static final String DEFAULT_LOCATION = "38.1460,114.5710";

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private final Runnable report = this::report;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void report() {
        if (!started || listener == null) {
            return;
        }
        if (!option.isOnceLocation()) {
            handler.postDelayed(report, option.getInterval());
        } else {
            started = false;
        }
        listener.onLocationChanged(locate());
    }

    private AMapLocation locate() {
        AMapLocation loc = new AMapLocation("lbs");
        if (!granted(Manifest.permission.ACCESS_FINE_LOCATION) && !granted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            loc.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            loc.setErrorInfo("缺少定位权限");
            return loc;
        }
        String[] p = System.getProperty(LOCATION_PROPERTY, DEFAULT_LOCATION).split(",");
        loc.setLatitude(Double.parseDouble(p[0].trim()));
        loc.setLongitude(Double.parseDouble(p[1].trim()));
        if (option.isNeedAddress()) {
            Places.Place place = Places.nearest(loc.getLatitude(), loc.getLongitude());
            loc.setProvince(place.province);
            loc.setCity(place.city);
            loc.setCityCode(place.cityCode);
            loc.setDistrict(place.district);
            loc.setAdCode(place.adCode);
            loc.setStreet(place.street);
            loc.setPoiName(place.name);
            loc.setDescription("在" + place.name + "附近");
            loc.setAddress(place.province + place.city + place.district + place.township + place.street + place.number);
        }
        return loc;
    }

    private boolean granted(String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }
}
