/*
 * Sets up the map, the place list and the confirm button, then asks for fine location. If it is
 * granted, a single location fix moves the camera. Each time the camera stops, a reverse geocode
 * around the centre replaces poiList with the named point followed by nearby places, and the
 * adapter shows the list. confirm reads poiList together with the adapter's selection, packs the
 * result into an Intent and finishes. Without the permission the map stays where it opens, and
 * confirm does nothing until a first geocode has filled the list.
 */
package com.ralmedor.coal.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.ralmedor.coal.R;
import com.ralmedor.coal.mvp.ui.adapter.AddressAdapter;
import com.ralmedor.coal.utils.DataConversionUtils;
import com.ralmedor.commonsdk.core.RouterHub;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * Location chooser of a report: the map starts at the device's position, the centre pin marks the
 * point, and the places around it are listed ("showPoiList"), the first row naming the point itself.
 * 确定 returns the chosen place to the form: mapchoose, townCode, townName, city, district, latitude,
 * longitude.
 */
@Route(path = RouterHub.COAL_MAPCHOOSEACTIVITY)
public class MapChooseAddressActivity extends BaseActivity<IPresenter> implements AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener {

    @BindView(R.id.mapView_amapHome)
    TextureMapView mMapView;

    private AMap mAMap;
    private AddressAdapter addressAdapter;
    /**
     * Shared by the geocode callback and confirm. Index 0 is always the point under the pin and
     * the rest are its places; it is the same list object the adapter was given.
     */
    private final List<PoiItem> poiList = new ArrayList<>();
    /**
     * Read once from the Intent. When false, the list is hidden and confirm ignores any selection.
     */
    private boolean showPoiList;
    private GeocodeSearch geocodeSearch;
    /**
     * Created only after the permission is granted, so it may still be null in onDestroy.
     */
    private AMapLocationClient locationClient;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.coal_activity_map_choose_address;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Defaults to false when the caller passes no such extra.
        showPoiList = getIntent().getBooleanExtra("showPoiList", false);
        // The map view gets onCreate before getMap and before the lifecycle calls further down.
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();
        mAMap.getUiSettings().setZoomControlsEnabled(true);
        mAMap.setOnCameraChangeListener(this);

        RecyclerView rvAddress = findViewById(R.id.rv_address);
        rvAddress.setLayoutManager(new LinearLayoutManager(this));
        addressAdapter = new AddressAdapter(this, poiList);
        rvAddress.setAdapter(addressAdapter);
        rvAddress.setVisibility(showPoiList ? View.VISIBLE : View.GONE);
        Button btnConfirm = findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(v -> confirm());

        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);

        // requestEach emits one result per permission. A denial is ignored, which leaves the map
        // at its starting position.
        new RxPermissions(this).requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(permission -> {
                    if (permission.granted) {
                        startLocation();
                    }
                });
    }

    private void startLocation() {
        locationClient = new AMapLocationClient(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        // Asks for a single fix, so each startLocation moves the camera at most once.
        option.setOnceLocation(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(location -> {
            // A failed fix is skipped, and the camera stays where it was.
            if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16f));
            }
        });
        locationClient.startLocation();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    /**
     * Where the map comes to rest, the point under the centre pin is named and its places listed.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // 1000 is the search radius in metres around the centre, and GeocodeSearch.AMAP gives the
        // coordinate system. The answer arrives later in onRegeocodeSearched.
        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(
                new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude), 1000, GeocodeSearch.AMAP));
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        PoiItem point = DataConversionUtils.changeToPoiItem(regeocodeResult);
        // When no point comes back, the old list and its selection are kept.
        if (point == null) {
            return;
        }
        // Clearing first keeps the point under the pin at index 0, ahead of its places.
        poiList.clear();
        poiList.add(point);
        // A result with no places leaves only the point in the list.
        if (regeocodeResult.getRegeocodeAddress().getPois() != null) {
            poiList.addAll(regeocodeResult.getRegeocodeAddress().getPois());
        }
        addressAdapter.setList(poiList);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    /**
     * The chosen row (the point itself when the list is hidden or has no places) goes back to the
     * form. Town and names come from the point under the pin.
     */
    private void confirm() {
        // Before the first geocode has answered there is nothing to return, so the button does
        // nothing.
        if (poiList.isEmpty()) {
            return;
        }
        PoiItem point = poiList.get(0);
        int selected = addressAdapter.getSelectPositon();
        // A selection of 0 or out of range falls back to the point. For example, with four rows,
        // selected 3 picks poiList.get(3), while selected 4 picks the point.
        PoiItem chosen = showPoiList && selected > 0 && selected < poiList.size() ? poiList.get(selected) : point;
        Intent data = new Intent();
        // The point's text comes from its snippet, while a chosen place is converted to a location
        // to get its full address.
        data.putExtra("mapchoose", chosen == point ? point.getSnippet() : DataConversionUtils.changeToAMapLocation(chosen).getAddress());
        // Town, city and district always come from the point under the pin, even when another
        // place is chosen; latitude and longitude follow the chosen row.
        data.putExtra("townCode", point.getTypeCode());
        data.putExtra("townName", point.getParkingType());
        data.putExtra("city", point.getCityName());
        data.putExtra("district", point.getAdName());
        data.putExtra("latitude", chosen.getLatLonPoint().getLatitude());
        data.putExtra("longitude", chosen.getLatLonPoint().getLongitude());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view follows the activity through resume and pause.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Guarded because the client exists only if the permission was granted.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        super.onDestroy();
    }
}
