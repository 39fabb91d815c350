package com.ralmedor.coal.mvp.ui.fragment;

import android.Manifest;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;
import com.ralmedor.coal.R;
import com.ralmedor.coal.utils.AMapUtil;
import com.ralmedor.coal.utils.DataConversionUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * The small map of a report inside both forms. It shows the report's point, opens the location
 * chooser when tapped (until the form locks it), and once the map is set up hands over to its form,
 * which loads a saved report or wires a new one (initHistoryData). A new report in FillFormFragment
 * starts at the device's position, named by the geocoder (setMapContent).
 */
public class MapChooseAddressFragment extends BaseFragment<IPresenter> implements AMap.OnMapClickListener {

    @BindView(R.id.mapView_amapHome)
    TextureMapView mMapView;
    @BindView(R.id.iv_nav)
    ImageView ivNav;
    @BindView(R.id.fl_nav)
    FrameLayout flNav;
    @BindView(R.id.iv_3dMap)
    ImageView iv3dMap;
    @BindView(R.id.iv_normal_map)
    ImageView ivNormalMap;

    private float zoom = 16f;
    private AMap mAMap;
    // The report's point, shown with the "now address" icon.
    private Marker mChooseMarker;
    private AMapLocationClient locationClient;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.coal_fragment_map_choose_address, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        mAMap.getUiSettings().setMyLocationButtonEnabled(false);
        mAMap.setOnMapClickListener(this);
        flNav.setVisibility(View.GONE);
        iv3dMap.setOnClickListener(v -> {
            mAMap.setMapType(AMap.MAP_TYPE_SATELLITE);
            ivNormalMap.setVisibility(View.VISIBLE);
            iv3dMap.setVisibility(View.GONE);
        });
        ivNormalMap.setOnClickListener(v -> {
            mAMap.setMapType(AMap.MAP_TYPE_NORMAL);
            ivNormalMap.setVisibility(View.GONE);
            iv3dMap.setVisibility(View.VISIBLE);
        });
        flNav.setOnClickListener(v -> toNavi());

        // The map is ready: the form can now load a saved report onto it, or set up a new one.
        Fragment parent = getParentFragment();
        if (parent instanceof FillFormFragment) {
            ((FillFormFragment) parent).initHistoryData();
            if (isNewForm()) {
                locateNewReport((FillFormFragment) parent);
            }
        } else if (parent instanceof FormStrawBurningFragment) {
            ((FormStrawBurningFragment) parent).initHistoryData();
        }
    }

    private boolean isNewForm() {
        Bundle bundle = getArguments();
        String formId = bundle == null ? null : bundle.getString("form_id");
        return formId == null || formId.trim().equals("");
    }

    /**
     * A new report starts at the device's position: the point is shown and the form gets the
     * address, township and town of that point from the geocoder.
     */
    private void locateNewReport(FillFormFragment form) {
        new RxPermissions(this).requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(permission -> {
                    if (!permission.granted) {
                        return;
                    }
                    if (locationClient == null) {
                        locationClient = new AMapLocationClient(getActivity());
                        AMapLocationClientOption option = new AMapLocationClientOption();
                        option.setOnceLocation(true);
                        locationClient.setLocationOption(option);
                        locationClient.setLocationListener(location -> {
                            if (location.getErrorCode() != AMapLocation.LOCATION_SUCCESS || getActivity() == null) {
                                return;
                            }
                            moveMapCamera(location.getLatitude(), location.getLongitude());
                            GeocodeSearch geocodeSearch = new GeocodeSearch(getActivity());
                            geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                                @Override
                                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                                    PoiItem place = DataConversionUtils.changeToPoiItem(regeocodeResult);
                                    if (place != null && form.isAdded()) {
                                        form.setMapContent(place.getSnippet(), place.getTypeCode(), location.getLatitude(), location.getLongitude(),
                                                place.getParkingType(), place.getCityName(), place.getAdName());
                                    }
                                }

                                @Override
                                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                                }
                            });
                            geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(location.getLatitude(), location.getLongitude()), 200, GeocodeSearch.AMAP));
                        });
                    }
                    locationClient.startLocation();
                });
    }

    /**
     * Tapping the map opens the full-screen chooser, as the form's own location views do; the
     * result comes back to the form with request code 5.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("showPoiList", true);
        ARouter.getInstance().build("/coal/MapChooseActivity").with(bundle).navigation(getActivity(), 5);
    }

    /**
     * A locked report: the map no longer reacts to taps or drags.
     */
    public void setMapTouchNull() {
        if (mAMap != null) {
            mAMap.setOnMapClickListener(null);
            mAMap.getUiSettings().setAllGesturesEnabled(false);
        }
    }

    /** Centers the map on the report's point, which its marker marks. */
    public void moveMapCamera(double latitude, double longitude) {
        refreshChooseMark(latitude, longitude);
        if (mAMap != null) {
            mAMap.animateCamera(CameraUpdateFactory.newCameraPosition(
                    new CameraPosition(new LatLng(latitude, longitude), zoom, 0, 0)), 200, null);
        }
    }

    public void refreshChooseMark(double latitude, double longitude) {
        if (mAMap == null) {
            return;
        }
        if (mChooseMarker == null) {
            mChooseMarker = mAMap.addMarker(new MarkerOptions()
                    .position(new LatLng(latitude, longitude))
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.coal_ic_now_address))));
        }
        mChooseMarker.setPosition(new LatLng(latitude, longitude));
        flNav.setVisibility(View.VISIBLE);
    }

    /**
     * Hands the report's point to the AMap app for a route there.
     */
    private void toNavi() {
        if (mChooseMarker == null) {
            return;
        }
        if (AMapUtil.isInstallByRead("com.autonavi.minimap")) {
            LatLng point = mChooseMarker.getPosition();
            AMapUtil.goToNaviActivity(getActivity(), getString(R.string.app_name), null,
                    String.valueOf(point.latitude), String.valueOf(point.longitude), "0", "2");
        } else {
            ArmsUtils.makeText(getActivity(), "请先安装高德地图");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void setData(@Nullable Object data) {
    }
}
