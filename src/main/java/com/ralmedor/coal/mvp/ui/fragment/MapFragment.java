/*
 * Shows a map with markers for administrative units whose kind depends on the camera zoom, locates
 * the device, and opens a custom info window listing the people attached to a tapped unit. When a
 * camera move finishes, the visible bounds and a level derived from the zoom by checkSearchLevel
 * go to the presenter, and the result comes back through showMarkers. A marker tap sends the
 * padded unit code to the presenter; its answer arrives in setGridManInfo, after which
 * getInfoWindow, render and formatGridManInfoList build the window. The zoom field, the hashMap of
 * drawn units and the four role result lists are state shared between these callbacks. initDatas
 * must run before initListener, which needs mAMap, and initListener must run before startLocation
 * so the location client is created with a listener.
 */
package com.ralmedor.coal.mvp.ui.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.ralmedor.coal.R;
import com.ralmedor.coal.di.component.DaggerMapComponent;
import com.ralmedor.coal.di.module.MapModule;
import com.ralmedor.coal.mvp.contract.MapContract;
import com.ralmedor.coal.mvp.model.entity.GridManVO;
import com.ralmedor.coal.mvp.model.entity.MapUnitCodeVO;
import com.ralmedor.coal.mvp.presenter.MapPresenter;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Serves as the MVP view for MapPresenter and as the map's info-window adapter and map-click
 * listener. The contract methods below are where results from the presenter are received.
 */
public class MapFragment extends BaseFragment<MapPresenter> implements MapContract.View, AMap.InfoWindowAdapter, AMap.OnMapClickListener {

    @BindView(R.id.mapView_amapHome)
    TextureMapView mMapView;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.iv_3dMap)
    ImageView iv3dMap;
    @BindView(R.id.iv_normal_map)
    ImageView ivNormalMap;
    @BindView(R.id.iv_center_location)
    ImageView ivCenterLocation;

    /**
     * Holds the last zoom recorded from the camera, and this value is reused whenever the camera
     * is moved. The default of 14 gives search level 5 in checkSearchLevel. A change in this value
     * when a camera move finishes clears the map before new markers load.
     */
    private float zoom = 14f;//地图缩放比
    /**
     * Holds the marker whose info window was last built by getInfoWindow, so that onMapClick can
     * hide it. It is null when no marker is tracked.
     */
    private Marker marker;//当前显示InfoWindow的Marker

    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();
    //声明mlocationListener监听对象
    private AMapLocationListener mAMapLocationListener;
    //声明mAMap对象
    private AMap mAMap;
    //声明mOnClickListener对象
    private View.OnClickListener mOnClickListener;
    //声明mUiSettings对象
    private UiSettings mUiSettings;
    /**
     * Holds the last successful fix. It stays null until the first fix arrives, and while it is
     * null the locate icon starts locating instead of recentering the map.
     */
    private AMapLocation location;
    /**
     * The info window layout is inflated once and rebound by render for every marker. This is why
     * render empties its sections each time.
     */
    private View infoWindow = null;
    /**
     * Holds the MarkerOptions of every unit drawn since the last clean. It is replaced with a new
     * list whenever the map is cleared.
     */
    private ArrayList<MarkerOptions> markerOptionlst = new ArrayList<>();//图标数组
    /**
     * Holds unit data keyed by district code, which is also each marker's title. addMarkersToMap
     * uses it to skip units already drawn, and render uses it to look up the tapped unit, so it
     * must be reset together with mAMap.clear().
     */
    private Map<String, Object> hashMap = new HashMap<>();//图标

    //设置定位图标
    private Marker mLocationGpsMarker;

    /**
     * This injected instance is replaced in initData by one bound to this fragment.
     */
    @Inject
    RxPermissions rxPermission;

    /**
     * Set when the detail button moves the zoom to the next level. It forces a clean reload on the
     * next camera finish, because the zoom field already holds the new value and so compares equal
     * to the camera's zoom.
     */
    private boolean checkNeighborNextLevel = false;
    @Inject
    RxErrorHandler rxErrorHandler;

    /**
     * Holds the people of the tapped unit as last delivered to setGridManInfo. render reads this
     * list.
     */
    private List<GridManVO.DataBean> gridManList = new ArrayList<GridManVO.DataBean>();
    /**
     * Each of these four lists collects every person of one role during formatGridManInfoList,
     * while the window shows at most three rows per role. The 'more' links pass the full list to
     * the detail screen.
     */
    private List<GridManVO.DataBean> ecoManResultList = new ArrayList<>();
    private List<GridManVO.DataBean> districtManResultList = new ArrayList<>();
    private List<GridManVO.DataBean> gridLeaderResultList = new ArrayList<>();
    private List<GridManVO.DataBean> gridManResultList = new ArrayList<>();


    /**
     * 使用Dagger2注入
     * */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the map component with a module tied to this view and injects this fragment's
        // @Inject fields.
        DaggerMapComponent.builder().
                appComponent(appComponent)
                .mapModule(new MapModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the layout without attaching it; the returned view becomes the fragment's view.
        return inflater.inflate(R.layout.coal_fragment_map, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The map must exist before initListener runs, because initListener registers callbacks on
        // mAMap.
        initDatas(savedInstanceState);
        rxPermission = new RxPermissions(this);
        // requestEach emits one result for the location permission. Listeners are installed
        // whether or not it is granted, so the map stays usable without a fix.
        rxPermission.requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        initListener();

                        // Locating starts only when the permission was granted.
                        if (permission.granted) {
                            startLocation();
                        }
                    }
                });
    }


    @Override
    public void onResume() {
        super.onResume();
        // TextureMapView needs the host lifecycle forwarded to it.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the location client and then the map view before the base class tears down.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        super.onDestroy();
    }

    private void initListener() {
        // Handles each location callback. Locating is stopped on the first non-null callback, so
        // the continuous option from getDefaultOption yields one result per startLocation call.
        mAMapLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    try {
                        // Locating is stopped before the error check, so a failed attempt also
                        // ends it. While location is still null, the locate icon starts it again.
                        stopLocation();
                        if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                            //可在其中解析amapLocation获取相应内容。
                            location = aMapLocation;
                            // Recenters the map on the fix and places the current-position marker
                            // there.
                            doWhenLocationSucess();
                        } else {
                            //定位失败
                            Log.e("AmapError", "location Error, ErrCode:"
                                    + aMapLocation.getErrorCode() + ", errInfo:"
                                    + aMapLocation.getErrorInfo());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };


        /**
         * 监听*/
        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One handler is shared by the four icons. The search icon has no case here, so
                // its taps fall to default and do nothing.
                switch (v.getId()) {
                    //开启地图模式切换
                    case R.id.iv_3dMap:
                        // Satellite mode swaps which toggle icon is visible, so the next tap on
                        // the visible icon switches back.
                        mAMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                        ivNormalMap.setVisibility(View.VISIBLE);
                        iv3dMap.setVisibility(View.GONE);
                        break;
                    //定位
                    case R.id.iv_location:
                        // Without a previous fix, this starts locating; the fix arrives later
                        // through mAMapLocationListener.
                        if (location == null) {
                            startLocation();
                            return;
                        }
                        // With a fix already stored, the stored fix is reused instead of locating
                        // again.
                        doWhenLocationSucess();
                        break;
                    //开启标准地图模式
                    case R.id.iv_normal_map:
                        mAMap.setMapType(AMap.MAP_TYPE_NORMAL);
                        ivNormalMap.setVisibility(View.GONE);
                        iv3dMap.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        };

        //监听地图状态，放大时缩小时获取当前经纬度范围
        mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // A changed zoom may mean a different search level, so the map is cleared and
                // redrawn. An unchanged zoom clears the map only when the detail button asked for
                // it; otherwise markers are only added for units not yet drawn. For example, a pan
                // at zoom 14 calls getBoundaryLatLng(false), while a pinch from 14 to 11 calls
                // getBoundaryLatLng(true).
                if (cameraPosition != null) {
                    if (zoom != cameraPosition.zoom) {
                        zoom = cameraPosition.zoom;
                        getBoundaryLatLng(true);
                    } else if (checkNeighborNextLevel) {
                        checkNeighborNextLevel = false;
                        getBoundaryLatLng(true);
                    } else {
                        getBoundaryLatLng(false);
                    }
                }
            }
        });

        mAMap.setOnMapClickListener(this);
        // This fragment supplies the info window, and it also hides the window when the map is
        // tapped.
        mAMap.setInfoWindowAdapter(this);
        mAMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            // marker 对象被点击时回调的接口
            // 返回 true 则表示接口已响应事件，否则返回false
            @Override
            public boolean onMarkerClick(Marker marker) {
                // The "now address" marker has no title and no unit behind it.
                if (marker.getTitle() == null) {
                    return true;
                }
                Log.i("map_debug", marker.getTitle() + "\nlength:" + marker.getTitle().length());
                // Unit markers carry their district code as their title. That code is normalized
                // to 12 characters and sent with the current level, and the reply comes back
                // through setGridManInfo together with this marker. Returning true consumes the
                // tap, so the window is opened by setGridManInfo once the data has arrived.
                mPresenter.getGridManInfo(marker, formatOrganCode(marker.getTitle()), checkSearchLevel(zoom));
                return true;
            }
        });
        // Clicks on all four icons go through mOnClickListener.
        ivSearch.setOnClickListener(mOnClickListener);
        ivLocation.setOnClickListener(mOnClickListener);
        ivNormalMap.setOnClickListener(mOnClickListener);
        iv3dMap.setOnClickListener(mOnClickListener);
    }

    /**
     * Pads the code with trailing zeros or truncates it to exactly 12 characters. For example,
     * '1301' has 4 characters, so 8 zeros are appended to give '130100000000'. A 13-character code
     * keeps only its first 12 characters.
     */
    private String formatOrganCode(String code) {
        if (code.length() == 12) {
            return code;
        } else if (code.length() > 12) {
            return code.substring(0, 12);
        } else {
            int selfSize = 12 - code.length();
            for (int i = 0; i < selfSize; i++) {
                code += "0";
            }
        }
        return code;
    }


    /**
     * 初始化地图控件
     */
    private void initDatas(Bundle savedInstanceState) {
        //显示地图
        mMapView.onCreate(savedInstanceState);
        //mAMap与AMap声明
        mAMap = mMapView.getMap();
        // Turns the zoom and scale controls on. The built-in my-location button and layer are
        // turned off; the fragment draws its own position marker and has its own locate icon.
        mUiSettings = mAMap.getUiSettings();
        //开启放大缩小
        mUiSettings.setZoomControlsEnabled(true);
        //隐藏高德地图隐藏我的位置按钮
        mUiSettings.setMyLocationButtonEnabled(false);
        //开始比例尺
        mUiSettings.setScaleControlsEnabled(true);
        //关闭我的位置图层
        mAMap.setMyLocationEnabled(false);

    }


    /**
     * Creates the client only on the first call; later calls keep the existing client, option and
     * listener.
     */
    private void initLocation() {
        //初始化定位
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getActivity());
            //设置定位参数和定位回调监听
            locationOption = getDefaultOption();
            locationClient.setLocationOption(locationOption);
            // mAMapLocationListener must already be set by initListener, because it is read only
            // here, when the client is created.
            locationClient.setLocationListener(mAMapLocationListener);
        }
    }


    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // Configures high-accuracy, continuous locating every 2000 ms, with a 30000 ms network
        // timeout, a reverse-geocoded address and mock locations allowed. setLocationProtocol is
        // static, so the HTTP setting applies to every client, not only this option.
        AMapLocationClientOption option = new AMapLocationClientOption();
        //设置定位模式为高精度
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置不使用gps优先
        option.setGpsFirst(false);
        //设置网络请求超时时间
        option.setHttpTimeOut(30000);
        //设置定位间隔
        option.setInterval(2000);
        //设置返回逆地理地址信息
        option.setNeedAddress(true);
        //设置非单次定位
        option.setOnceLocation(false);
        //设置不等待wifi刷新
        option.setOnceLocationLatest(false);
        //设置网络请求的协议为HTTP
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        //设置不使用传感器
        option.setSensorEnable(false);
        //设置开启wifi扫描
        option.setWifiScan(true);
        //设置允许模拟位置
        option.setMockEnable(true);
        return option;
    }


    /**
     * 开启定位
     */
    public void startLocation() {
        //开启定位服务
        initLocation();
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.startLocation();
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        // 停止定位
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }


    /**
     * Requires location to be non-null; both callers set it or check it first. Moves the camera to
     * the fix at the stored zoom and moves the position marker there.
     */
    private void doWhenLocationSucess() {
        moveMapCamera(location.getLatitude(), location.getLongitude());
        refleshLocationMark(location.getLatitude(), location.getLongitude());
    }

    @TargetApi(19)
    private void refleshLocationMark(double latitude, double longitude) {
        // The marker is recreated after each clean, because mAMap.clear() removes it and the
        // cleaning code resets this reference to null. Otherwise the existing marker is simply
        // moved.
        if (mLocationGpsMarker == null) {
            mLocationGpsMarker = mAMap.addMarker(new MarkerOptions()
                    .position(new LatLng(latitude, longitude))
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.coal_ic_now_address)))
                    .draggable(true));
        }
        mLocationGpsMarker.setPosition(new LatLng(latitude, longitude));
        mAMap.reloadMap();
    }

    /**
     * Animates over 200 ms to the point at the stored zoom, with no tilt or bearing. Does nothing
     * before the map exists.
     */
    private void moveMapCamera(double latitude, double longitude) {
        if (mAMap != null) {
            mAMap.animateCamera(CameraUpdateFactory.newCameraPosition(
                    new CameraPosition(new LatLng(latitude, longitude), zoom, 0, 0)), 200, new AMap.CancelableCallback() {
                @Override
                public void onFinish() {
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    /**
     * Reads the south-west and north-east corners of the visible region and asks the presenter for
     * units of the level that matches the zoom inside that box. At level 2 (zoom below 8) nothing
     * is requested, and a clean request only empties the map and its bookkeeping. For example,
     * zoom 9 gives level 3, so the presenter receives south latitude, north latitude, west
     * longitude, east longitude and '3'.
     */
    private void getBoundaryLatLng(boolean isCleanMap) {
        LatLngBounds bounds = mAMap.getProjection().getVisibleRegion().latLngBounds;
        LatLng southwest = bounds.southwest;
        LatLng northeast = bounds.northeast;
        Log.i("map_debug", "西南角坐标：" + southwest.latitude + "," + southwest.longitude);
        Log.i("map_debug", "东北角坐标：" + northeast.latitude + "," + northeast.longitude);
        if (!String.valueOf(checkSearchLevel(zoom)).equals("2")) {
            mPresenter.getGridMapInfo(southwest.latitude, northeast.latitude, southwest.longitude, northeast.longitude, String.valueOf(checkSearchLevel(zoom)), isCleanMap);
        } else {
            if (isCleanMap) {
                mAMap.clear();
                // clear() also removed the position marker, so its reference is dropped and
                // refleshLocationMark will recreate it.
                mLocationGpsMarker = null;
                markerOptionlst = new ArrayList<>();//图标数组
                hashMap = new HashMap<>();//图标
            }
        }
    }


    @Override
    public RxPermissions getRxPermissions() {
        // Returns the instance created in initData once initData has run.
        return rxPermission;
    }

    @Override
    public void showMarkers(MapUnitCodeVO mapUnitCodeVO, boolean isCleanMap) {
        // A clean result replaces everything on the map, including the position marker. It also
        // empties the dedupe map, so every unit in the reply is drawn.
        if (isCleanMap) {
            mAMap.clear();
            mLocationGpsMarker = null;
            markerOptionlst = new ArrayList<>();//图标数组
            hashMap = new HashMap<>();//图标
        }
        addMarkersToMap(mapUnitCodeVO.getData());
    }

    @Override
    public void setGridManInfo(List<GridManVO.DataBean> gridManList, Marker marker) {
        // The incoming list must be stored before showInfoWindow, because that call makes the map
        // ask getInfoWindow, which renders this list.
        this.gridManList.clear();
        this.gridManList = gridManList;
        marker.showInfoWindow();
    }

    /**
     * 在地图上添加marker
     */
    private void addMarkersToMap(List<MapUnitCodeVO.DataBean> mapUnitCodeList) {
        // Array indices follow the input list. Entries that are skipped or fail stay null and are
        // never used.
        MarkerOptions[] markerOptions = new MarkerOptions[mapUnitCodeList.size()];
        for (int i = 0; i < mapUnitCodeList.size(); i++) {
            try {
                MapUnitCodeVO.DataBean dataBean = mapUnitCodeList.get(i);
                // Units drawn since the last clean are on the map already.
                if (hashMap.containsKey(dataBean.getDistrictCode())) {
                    continue;
                }
                // A null latitude or longitude throws while being unboxed into LatLng. The catch
                // then skips that entry, leaving it out of both the map and hashMap.
                Double latitude = dataBean.getLatitude();
                Double longitude = dataBean.getLongitude();
                LatLng latLng = new LatLng(latitude, longitude);  //marker的位置
                markerOptions[i] = new MarkerOptions();
                // The title carries the district code, which the click path and the render path
                // both rely on.
                markerOptions[i].title(mapUnitCodeList.get(i).getDistrictCode());  //设置该maker的标题信息
                markerOptions[i].snippet("内容" + i);  //设置该maker的内容信息
                markerOptions[i].position(latLng);  //设置marker的位置
                // The icon follows the level for the current zoom: level 3 gets the district icon,
                // level 4 the town icon, and level 5 or any other level the village icon.
                switch (String.valueOf(checkSearchLevel(zoom))) {
                    case "4":
                        markerOptions[i].icon(BitmapDescriptorFactory.fromResource(R.mipmap.coal_ic_town));
                        break;
                    case "5":
                        markerOptions[i].icon(BitmapDescriptorFactory.fromResource(R.mipmap.coal_ic_village));
                        break;
                    case "3":
                        markerOptions[i].icon(BitmapDescriptorFactory.fromResource(R.mipmap.coal_ic_district));
                        break;
                    default:
                        markerOptions[i].icon(BitmapDescriptorFactory.fromResource(R.mipmap.coal_ic_village));
                        break;
                }

            } catch (Exception e) {
                continue;
            }
            // Reached only when the options were built without error, so the bookkeeping and the
            // drawn markers stay in step.
            markerOptionlst.add(markerOptions[i]);  // 图标存入数组中
            hashMap.put(mapUnitCodeList.get(i).getDistrictCode(), mapUnitCodeList.get(i));  //点击马克的信息存入hashMap中
            mAMap.addMarker(markerOptions[i]);  //将标记添加到地图上

        }
    }


    /**
     * 自定义marker的InfoWindow
     */
    @Override
    public View getInfoWindow(final Marker marker) {
        // A null marker yields no window; any other marker is remembered for onMapClick.
        if (marker == null) {
            return null;
        } else {
            this.marker = marker;
        }
        // The same view is reused across markers, and render rebinds every part of it.
        if (infoWindow == null) {
            infoWindow = LayoutInflater.from(getActivity()).inflate(
                    R.layout.coal_custom_info_window, null);//自定义InfoWindow图样
        }
        render(marker, infoWindow);
        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Returns null because getInfoWindow supplies the whole window.
        return null;
    }

    /**
     * 自定义infowinfow窗口
     */
    public void render(Marker marker, View view) {
        // All child views are looked up on every call because the same inflated view serves every
        // marker.
        TextView tv_title = (TextView) view.findViewById(R.id.tv_customInfoWindow_title);
        TextView tv_ecoMan_more = (TextView) view.findViewById(R.id.tv_ecoMan_more);
        TextView tv_districtMan_more = (TextView) view.findViewById(R.id.tv_districtMan_more);
        TextView tv_gridLeader_more = (TextView) view.findViewById(R.id.tv_gridLeader_more);
        TextView tv_gridMan_more = (TextView) view.findViewById(R.id.tv_gridMan_more);
        TextView tv_eco_title = (TextView) view.findViewById(R.id.tv_eco_title);
        TextView tv_district_title = (TextView) view.findViewById(R.id.tv_district_title);
        TextView tv_gridLeader_title = (TextView) view.findViewById(R.id.tv_gridLeader_title);
        TextView tv_gridMan_title = (TextView) view.findViewById(R.id.tv_gridMan_title);
        Button btn_detail = (Button) view.findViewById(R.id.btn_customInfoWindow_detail);
        LinearLayout ll_gridManInfo = (LinearLayout) view.findViewById(R.id.ll_gridManInfo);
        LinearLayout ll_district = (LinearLayout) view.findViewById(R.id.ll_district);
        LinearLayout ll_eco = (LinearLayout) view.findViewById(R.id.ll_eco);
        LinearLayout ll_ecoMan = (LinearLayout) view.findViewById(R.id.ll_ecoMan);
        LinearLayout ll_districtMan = (LinearLayout) view.findViewById(R.id.ll_districtMan);
        LinearLayout ll_gridLeader = (LinearLayout) view.findViewById(R.id.ll_gridLeader);
        LinearLayout ll_gridMan = (LinearLayout) view.findViewById(R.id.ll_gridMan);

        String title = marker.getTitle();

        // The marker must have been drawn by addMarkersToMap, otherwise dataBean is null. The
        // window's title shows the unit's district name.
        MapUnitCodeVO.DataBean dataBean = (MapUnitCodeVO.DataBean) hashMap.get(title);
        tv_title.setText(dataBean.getDistrictName());
        // Fills the four role sections from the people last set by setGridManInfo.
        formatGridManInfoList(this.gridManList, ll_ecoMan, ll_districtMan, ll_gridLeader, ll_gridMan
                , ll_district, ll_eco, tv_eco_title, tv_district_title, tv_gridLeader_title, tv_gridMan_title
                , tv_ecoMan_more, tv_districtMan_more, tv_gridLeader_more, tv_gridMan_more);
        // Each 'more' link opens the detail list with the full role list and a title made of the
        // section heading followed by the unit name in brackets. The handlers read the fields at
        // tap time, so they get whatever the latest render collected.
        tv_ecoMan_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < ecoManResultList.size(); i++) {
                    Log.i("gridManInfo", ecoManResultList.get(i).getUserName() + ecoManResultList.get(i).getJob() + ecoManResultList.get(i).getMobile());
                }
                toGridManDetailListActivity(tv_eco_title.getText().toString() + "(" + tv_title.getText().toString() + ")", ecoManResultList);

            }
        });
        tv_districtMan_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < districtManResultList.size(); i++) {
                    Log.i("gridManInfo", districtManResultList.get(i).getUserName() + districtManResultList.get(i).getJob() + districtManResultList.get(i).getMobile());
                }
                toGridManDetailListActivity(tv_district_title.getText().toString() + "(" + tv_title.getText().toString() + ")", districtManResultList);

            }
        });
        tv_gridLeader_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < gridLeaderResultList.size(); i++) {
                    Log.i("gridManInfo", gridLeaderResultList.get(i).getUserName() + gridLeaderResultList.get(i).getJob() + gridLeaderResultList.get(i).getMobile());
                }
                toGridManDetailListActivity(tv_gridLeader_title.getText().toString() + "(" + tv_title.getText().toString() + ")", gridLeaderResultList);

            }
        });
        tv_gridMan_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < gridManResultList.size(); i++) {
                    Log.i("gridManInfo", gridManResultList.get(i).getUserName() + gridManResultList.get(i).getJob() + gridManResultList.get(i).getMobile());
                }
                toGridManDetailListActivity(tv_gridMan_title.getText().toString() + "(" + tv_title.getText().toString() + ")", gridManResultList);

            }
        });

        // The detail button shows only below zoom 12, that is, below search level 5.
        if (zoom >= 12) {
            btn_detail.setVisibility(View.GONE);
        } else {
            btn_detail.setVisibility(View.VISIBLE);
        }

        // Zooms one level deeper around this unit. A zoom of at least 10 and below 12 goes to 12,
        // at least 8 and below 10 goes to 10, and below 8 goes to 8; this moves the search level
        // from 4 to 5, from 3 to 4, or from 2 to 3. For example, at zoom 9 the camera moves to the
        // unit at zoom 10, and the next camera finish reloads level 4 markers on a cleared map.
        btn_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set first so that the next camera finish clears the map, even though
                // the stored zoom already equals the target.
                checkNeighborNextLevel = true;
                if (zoom >= 12) {
                    zoom = 12;
                } else {
                    if (zoom < 12 && zoom >= 10) {
                        zoom = 12;
                    } else if (zoom < 10 && zoom >= 8) {
                        zoom = 10;
                    } else if (zoom < 8) {
                        zoom = 8;
                    }

                    // Hides the window, moves the camera to the unit, and moves the position
                    // marker onto the unit.
                    marker.hideInfoWindow();
                    moveMapCamera(dataBean.getLatitude(), dataBean.getLongitude());
                    refleshLocationMark(dataBean.getLatitude(), dataBean.getLongitude());
                }
            }
        });
    }

    /**
     * Opens the detail screen by route path, passing the title and the role list as the extras
     * 'title' and 'gridManInfoList'. The list is cast to Serializable for the extra.
     */
    private void toGridManDetailListActivity(String title, List<GridManVO.DataBean> gridManInfoList) {
        ARouter.getInstance().build("/coal/GridManDetailListActivity")
                .withString("title", title)
                .withSerializable("gridManInfoList", (Serializable) gridManInfoList).navigation(getActivity());
    }


    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Shows the message as a toast.
        ArmsUtils.makeText(getActivity(), message);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Only the window opened through getInfoWindow is tracked. After the window is hidden the
        // reference is cleared, so a second tap does nothing.
        if (marker != null && marker.isInfoWindowShown()) {
            marker.hideInfoWindow();
            marker = null;
        }
    }

    /**
     * Rebuilds the role sections for the current search level. Every section and result list is
     * emptied first, so rows never pile up on the reused window. Each person who matches a role
     * goes into that role's result list, but only the first three get a row, and tapping a row
     * dials that person. Headings show the full count: for example, five ordinary grid members
     * give three rows and the heading '网格员(5人)'. Any other level leaves the sections empty and
     * adds no placeholders.
     */
    private void formatGridManInfoList(List<GridManVO.DataBean> gridManList, LinearLayout ll_ecoMan, LinearLayout ll_districtMan, LinearLayout ll_gridLeader
            , LinearLayout ll_gridMan, LinearLayout ll_district, LinearLayout ll_eco, TextView tv_eco_title
            , TextView tv_district_title, TextView tv_gridLeader_title, TextView tv_gridMan_title
            , TextView tv_ecoMan_more, TextView tv_districtMan_more, TextView tv_gridLeader_more, TextView tv_gridMan_more) {
        ll_ecoMan.removeAllViews();
        ll_districtMan.removeAllViews();
        ll_gridLeader.removeAllViews();
        ll_gridMan.removeAllViews();
        ecoManResultList.clear();
        districtManResultList.clear();
        gridLeaderResultList.clear();
        gridManResultList.clear();
        switch (String.valueOf(checkSearchLevel(zoom))) {
            // At level 4, members at level 3 are split by isEcoLeader into district rows or branch
            // rows, and members at level 4 are split by isLeader into ordinary members or leaders.
            case "4":
                ll_district.setVisibility(View.VISIBLE);
                ll_eco.setVisibility(View.VISIBLE);
                for (int i = 0; i < gridManList.size(); i++) {
                    switch (gridManList.get(i).getLevel()) {
                        case "3":
                            // A level 3 member whose isEcoLeader is '1' and isLeader is not '0'
                            // matches neither branch and is not listed.
                            if (gridManList.get(i).getIsEcoLeader().equals("0")) {
                                if (ll_districtMan.getChildCount() < 3) {
                                    TextView textView = getNewTextView(getActivity());
                                    setTextViewClickToCallMobile(textView, gridManList.get(i).getMobile());
                                    textView.setText(gridManList.get(i).getUserName() + " " + gridManList.get(i).getMobile() + " " + gridManList.get(i).getJob());
                                    ll_districtMan.addView(textView);
                                }
                                districtManResultList.add(gridManList.get(i));
                            } else if (gridManList.get(i).getIsEcoLeader().equals("1") && gridManList.get(i).getIsLeader().equals("0")) {
                                if (ll_ecoMan.getChildCount() < 3) {
                                    TextView textView = getNewTextView(getActivity());
                                    setTextViewClickToCallMobile(textView, gridManList.get(i).getMobile());
                                    textView.setText(gridManList.get(i).getUserName() + " " + gridManList.get(i).getMobile() + " " + gridManList.get(i).getJob());
                                    ll_ecoMan.addView(textView);
                                }
                                ecoManResultList.add(gridManList.get(i));
                            }
                            break;
                        case "4":
                            if (gridManList.get(i).getIsLeader().equals("0")) {
                                if (ll_gridMan.getChildCount() < 3) {
                                    TextView textView = getNewTextView(getActivity());
                                    setTextViewClickToCallMobile(textView, gridManList.get(i).getMobile());
                                    textView.setText(gridManList.get(i).getUserName() + " " + gridManList.get(i).getMobile() + " " + gridManList.get(i).getJob());
                                    ll_gridMan.addView(textView);
                                }
                                gridManResultList.add(gridManList.get(i));
                            } else if (gridManList.get(i).getIsLeader().equals("1")) {
                                if (ll_gridLeader.getChildCount() < 3) {
                                    TextView textView = getNewTextView(getActivity());
                                    setTextViewClickToCallMobile(textView, gridManList.get(i).getMobile());
                                    textView.setText(gridManList.get(i).getUserName() + " " + gridManList.get(i).getMobile() + " " + gridManList.get(i).getJob());
                                    ll_gridLeader.addView(textView);
                                }
                                gridLeaderResultList.add(gridManList.get(i));
                            }
                            break;
                    }
                }
                // These counts include people beyond the three rows shown.
                tv_district_title.setText("县包联干部(" + districtManResultList.size() + "人)");
                tv_eco_title.setText("分局包联干部(" + ecoManResultList.size() + "人)");
                tv_gridLeader_title.setText("网格长(" + gridLeaderResultList.size() + "人)");
                tv_gridMan_title.setText("网格员(" + gridManResultList.size() + "人)");
                // Runs after filling, so an empty section gets a placeholder and hides its 'more'
                // link.
                AddTextViewIfLinearLayoutIsNull(ll_ecoMan, tv_ecoMan_more);
                AddTextViewIfLinearLayoutIsNull(ll_districtMan, tv_districtMan_more);
                AddTextViewIfLinearLayoutIsNull(ll_gridLeader, tv_gridLeader_more);
                AddTextViewIfLinearLayoutIsNull(ll_gridMan, tv_gridMan_more);
                break;
            // At level 5, members at level 5 become ordinary members or leaders, and members at
            // level 4 become district or branch staff. The branch section is hidden and its
            // heading is not set here. Null name, phone or job fields print as empty text.
            case "5":
                ll_eco.setVisibility(View.GONE);
                ll_district.setVisibility(View.VISIBLE);
                for (int i = 0; i < gridManList.size(); i++) {
                    switch (gridManList.get(i).getLevel()) {
                        case "5":
                            if (gridManList.get(i).getIsLeader().equals("0")) {
                                if (ll_gridMan.getChildCount() < 3) {
                                    TextView textView = getNewTextView(getActivity());
                                    setTextViewClickToCallMobile(textView, gridManList.get(i).getMobile());
                                    textView.setText((gridManList.get(i).getUserName() == null ? "" : gridManList.get(i).getUserName()) + " " + (gridManList.get(i).getMobile() == null ? "" : gridManList.get(i).getMobile()) + " " + (gridManList.get(i).getJob() == null ? "" : gridManList.get(i).getJob()));
                                    ll_gridMan.addView(textView);
                                }
                                gridManResultList.add(gridManList.get(i));
                            } else if (gridManList.get(i).getIsLeader().equals("1")) {
                                if (ll_gridLeader.getChildCount() < 3) {
                                    TextView textView = getNewTextView(getActivity());
                                    setTextViewClickToCallMobile(textView, gridManList.get(i).getMobile());
                                    textView.setText((gridManList.get(i).getUserName() == null ? "" : gridManList.get(i).getUserName()) + " " + (gridManList.get(i).getMobile() == null ? "" : gridManList.get(i).getMobile()) + " " + (gridManList.get(i).getJob() == null ? "" : gridManList.get(i).getJob()));
                                    ll_gridLeader.addView(textView);
                                }
                                gridLeaderResultList.add(gridManList.get(i));
                            }
                            break;
                        case "4":
                            if (gridManList.get(i).getIsEcoLeader().equals("0")) {
                                if (ll_districtMan.getChildCount() < 3) {
                                    TextView textView = getNewTextView(getActivity());
                                    setTextViewClickToCallMobile(textView, gridManList.get(i).getMobile());
                                    textView.setText((gridManList.get(i).getUserName() == null ? "" : gridManList.get(i).getUserName()) + " " + (gridManList.get(i).getMobile() == null ? "" : gridManList.get(i).getMobile()) + " " + (gridManList.get(i).getJob() == null ? "" : gridManList.get(i).getJob()));
                                    ll_districtMan.addView(textView);
                                }
                                districtManResultList.add(gridManList.get(i));
                            } else if (gridManList.get(i).getIsEcoLeader().equals("1") && gridManList.get(i).getIsLeader().equals("0")) {
                                if (ll_ecoMan.getChildCount() < 3) {
                                    TextView textView = getNewTextView(getActivity());
                                    setTextViewClickToCallMobile(textView, gridManList.get(i).getMobile());
                                    textView.setText((gridManList.get(i).getUserName() == null ? "" : gridManList.get(i).getUserName()) + " " + (gridManList.get(i).getMobile() == null ? "" : gridManList.get(i).getMobile()) + " " + (gridManList.get(i).getJob() == null ? "" : gridManList.get(i).getJob()));
                                    ll_ecoMan.addView(textView);
                                }
                                ecoManResultList.add(gridManList.get(i));
                            }
                            break;

                    }
                }
                tv_district_title.setText("乡镇包联干部(" + districtManResultList.size() + "人)");
                tv_gridLeader_title.setText("网格长(" + gridLeaderResultList.size() + "人)");
                tv_gridMan_title.setText("网格员(" + gridManResultList.size() + "人)");
                AddTextViewIfLinearLayoutIsNull(ll_ecoMan, tv_ecoMan_more);
                AddTextViewIfLinearLayoutIsNull(ll_districtMan, tv_districtMan_more);
                AddTextViewIfLinearLayoutIsNull(ll_gridLeader, tv_gridLeader_more);
                AddTextViewIfLinearLayoutIsNull(ll_gridMan, tv_gridMan_more);
                break;
            // At level 3, only members at level 3 are listed, and the district section is hidden.
            // isEcoLeader '0' splits by isLeader into ordinary members or leaders; isEcoLeader '1'
            // with isLeader '0' goes to branch staff.
            case "3":
                ll_eco.setVisibility(View.VISIBLE);
                ll_district.setVisibility(View.GONE);
                tv_eco_title.setText("区县分局包联干部");
                for (int i = 0; i < gridManList.size(); i++) {
                    if (gridManList.get(i).getLevel().equals("3")) {
                        switch (gridManList.get(i).getIsEcoLeader()) {
                            case "0":
                                if (gridManList.get(i).getIsLeader().equals("0")) {
                                    if (ll_gridMan.getChildCount() < 3) {
                                        TextView textView = getNewTextView(getActivity());
                                        setTextViewClickToCallMobile(textView, gridManList.get(i).getMobile());
                                        textView.setText(gridManList.get(i).getUserName() + " " + gridManList.get(i).getMobile() + " " + gridManList.get(i).getJob());
                                        ll_gridMan.addView(textView);
                                    }
                                    gridManResultList.add(gridManList.get(i));
                                } else if (gridManList.get(i).getIsLeader().equals("1")) {
                                    if (ll_gridLeader.getChildCount() < 3) {
                                        TextView textView = getNewTextView(getActivity());
                                        setTextViewClickToCallMobile(textView, gridManList.get(i).getMobile());
                                        textView.setText(gridManList.get(i).getUserName() + " " + gridManList.get(i).getMobile() + " " + gridManList.get(i).getJob());
                                        ll_gridLeader.addView(textView);
                                    }
                                    gridLeaderResultList.add(gridManList.get(i));
                                }
                                break;
                            case "1":
                                if (gridManList.get(i).getIsEcoLeader().equals("1") && gridManList.get(i).getIsLeader().equals("0")) {
                                    if (ll_ecoMan.getChildCount() < 3) {
                                        TextView textView = getNewTextView(getActivity());
                                        setTextViewClickToCallMobile(textView, gridManList.get(i).getMobile());
                                        textView.setText(gridManList.get(i).getUserName() + " " + gridManList.get(i).getMobile() + " " + gridManList.get(i).getJob());
                                        ll_ecoMan.addView(textView);
                                    }
                                    ecoManResultList.add(gridManList.get(i));
                                }
                                break;
                        }
                    }
                }
                // The heading is set again, now with the collected count.
                tv_eco_title.setText("区县分局包联干部(" + ecoManResultList.size() + "人)");
                tv_gridLeader_title.setText("网格长(" + gridLeaderResultList.size() + "人)");
                tv_gridMan_title.setText("网格员(" + gridManResultList.size() + "人)");
                AddTextViewIfLinearLayoutIsNull(ll_ecoMan, tv_ecoMan_more);
                AddTextViewIfLinearLayoutIsNull(ll_districtMan, tv_districtMan_more);
                AddTextViewIfLinearLayoutIsNull(ll_gridLeader, tv_gridLeader_more);
                AddTextViewIfLinearLayoutIsNull(ll_gridMan, tv_gridMan_more);
                break;
            default:
                break;
        }
    }


    /**
     * Builds a single-line row that ends in an ellipsis when the text is too long. It is created
     * from getActivity().
     */
    private TextView getNewTextView(FragmentActivity activity) {
        TextView textView = new TextView(getActivity());
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return textView;
    }

    /**
     * The call permission is requested on every tap. When it is granted, ACTION_CALL dials the
     * number directly; otherwise a toast reports the failure.
     */
    private void setTextViewClickToCallMobile(TextView textView, final String phoneNum) {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxPermission.requestEach(Manifest.permission.CALL_PHONE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.granted) {
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
                                    startActivity(intent);
                                } else {
                                    ArmsUtils.makeText(getActivity(), "请求权限失败!");
                                }
                            }
                        });
            }
        });
    }

    /**
     * An empty section gets a '暂无' row and loses its 'more' link; a filled section shows the link.
     */
    private void AddTextViewIfLinearLayoutIsNull(LinearLayout linearLayout, TextView textView) {
        if (linearLayout.getChildCount() == 0) {
            textView.setVisibility(View.GONE);
            TextView textView1 = new TextView(getActivity());
            textView1.setText("暂无");
            linearLayout.addView(textView1);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 根据地图缩放比获取查询级别
     *
     * @param zoomLevel 地图缩放比
     * @return 5、4、3或2
     */
    private int checkSearchLevel(float zoomLevel) {
        // Each threshold includes its lower bound: 12 or more gives 5, from 10 up to below 12
        // gives 4, from 8 up to below 10 gives 3, and anything lower gives 2. For example, the
        // default zoom of 14 gives 5, and 9.5 gives 3.
        if (zoomLevel >= 12) {
            return 5;
        } else if (zoomLevel < 12 && zoomLevel >= 10) {
            return 4;
        } else if (zoomLevel < 10 && zoomLevel >= 8) {
            return 3;
        } else {
            return 2;
        }
    }
}
