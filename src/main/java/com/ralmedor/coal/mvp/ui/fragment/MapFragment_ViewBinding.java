/*
 * Binds the six MapFragment view fields to views found under a given root view, and clears them
 * again. The constructor looks up each id with findRequiredViewAsType, which throws when a view is
 * missing or has another class, so the layout must keep these ids and types. unbind nulls every
 * field and the stored target, and the target check makes a second unbind throw.
 */
package com.ralmedor.coal.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.ralmedor.coal.R;

public class MapFragment_ViewBinding implements Unbinder {
  private MapFragment target;

  @UiThread
  public MapFragment_ViewBinding(MapFragment target, View source) {
    this.target = target;

    // The quoted string only names the field in the error raised when this lookup fails.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView_amapHome, "field 'mMapView'", TextureMapView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.iv3dMap = Utils.findRequiredViewAsType(source, R.id.iv_3dMap, "field 'iv3dMap'", ImageView.class);
    target.ivNormalMap = Utils.findRequiredViewAsType(source, R.id.iv_normal_map, "field 'ivNormalMap'", ImageView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.ivCenterLocation = Utils.findRequiredViewAsType(source, R.id.iv_center_location, "field 'ivCenterLocation'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapFragment target = this.target;
    // A null target means unbind has already run on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.ivSearch = null;
    target.iv3dMap = null;
    target.ivNormalMap = null;
    target.ivLocation = null;
    target.ivCenterLocation = null;
  }
}
