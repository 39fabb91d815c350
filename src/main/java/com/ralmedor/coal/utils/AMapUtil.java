package com.ralmedor.coal.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.jess.arms.utils.ArmsUtils;
import com.ralmedor.coal.app.AppLifecyclesImpl;
import com.ralmedor.commonsdk.utils.DebugUtil;

public class AMapUtil {
    public static ProgressDialog progressDialog;
    public static GeocodeSearch geocodeSearch;

    /**
     * While true, goToNaviActivity opens its own dialog; startNavi sets it false because it has
     * already opened the dialog that goToNaviActivity later dismisses.
     */
    public static boolean showProgress = true;

    public static void goToNaviActivity(Context context, String sourceApplication, String poiname, String lat, String lon, String dev, String style) {
        if (showProgress) {
            progressDialog = ProgressDialog.show(context, "导航", "正在启动高德地图，请稍候...");
        }
        // Parameters are appended as given, and poiname is left out when null or empty, as in the
        // call from startNavi.
        StringBuffer buffer = new StringBuffer("androidamap://navi?sourceApplication=");
        buffer.append(sourceApplication);
        if (!TextUtils.isEmpty(poiname)) {
            buffer.append("&poiname=").append(poiname);
        }
        buffer.append("&lat=").append(lat)
                .append("&lon=").append(lon)
                .append("&dev=").append(dev)
                .append("&style=").append(style);
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(buffer.toString()));
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
        // Dismisses right after the launch request, whether the dialog was opened here or by
        // startNavi.
        progressDialog.dismiss();
    }

    /**
     * 直接查找导航目的地
     */
    public static void startNavi(Context context, String userInputLocation) {
        showProgress = false;
        geocodeSearch = new GeocodeSearch(context);
        GeocodeQuery geocodeQuery = new GeocodeQuery(userInputLocation, "03");
        progressDialog = ProgressDialog.show(context, "导航", "正在启动高德地图，请稍候...");
        geocodeSearch.getFromLocationNameAsyn(geocodeQuery);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                DebugUtil.show(regeocodeResult.toString());
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                // 解析result获取坐标信息
                if (geocodeResult != null && geocodeResult.getGeocodeAddressList().size() != 0) {
                    GeocodeAddress geocodeAddress = geocodeResult.getGeocodeAddressList().get(0);
                    DebugUtil.show(geocodeAddress.toString());
                    try {
                        double destLatitude = geocodeAddress.getLatLonPoint().getLatitude(); // 取得终点纬度
                        double destLongitude = geocodeAddress.getLatLonPoint().getLongitude(); // 取得终点经度
                        goToNaviActivity(context, "高德地图", null, String.valueOf(destLatitude), String.valueOf(destLongitude), "1", "2");
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        ArmsUtils.makeText(context, "未搜索到目标地址！");
                        e.printStackTrace();
                    }

                } else {
                    progressDialog.dismiss();
                    ArmsUtils.makeText(context, "未搜索到目标地址！");
                }
            }
        });
    }

    /**
     * 判断应用是否被安装了
     * 向包管理器查询该包名（清单的 queries 使其可见）
     */
    public static boolean isInstallByRead(String packageName) {
        // Returns true when the package manager finds the package and false on
        // NameNotFoundException; it relies on AppLifecyclesImpl.context being set.
        try {
            AppLifecyclesImpl.context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
