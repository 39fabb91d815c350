// Stand-in for AMap's location SDK (com.amap.api.location), a location device: it reports the point that the setting amap.location gives.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

/**
 * Stand-in for AMap's location client: the "device" is at the point of the system property
 * amap.location ("lat,lng"; by default a point in 正定镇 of the stub server's seed areas). After
 * startLocation it reports that point on the main thread, once or every interval until stopLocation,
 * or error 12 when the app holds no location permission. It names no address (the app reads none
 * from a fix).
 */
public class AMapLocationClient {
    private static final String DEFAULT_LOCATION = "38.1460,114.5710";

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private final Runnable report = this::report;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        stopLocation();
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
    }

    private void report() {
        if (!option.isOnceLocation()) {
            handler.postDelayed(report, option.getInterval());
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
        String[] p = System.getProperty("amap.location", DEFAULT_LOCATION).split(",");
        loc.setLatitude(Double.parseDouble(p[0]));
        loc.setLongitude(Double.parseDouble(p[1]));
        return loc;
    }

    private boolean granted(String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }
}
