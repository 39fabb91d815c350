/*
 * Binds five views of MapChooseAddressFragment: a TextureMapView found under mapView_amapHome, the
 * navigation image and its frame, and two map-mode images. Each lookup throws when the id is
 * absent or the view has a different type, so layout changes must keep these ids and classes.
 * unbind nulls all five fields, and because it clears its target reference first, a second call
 * throws IllegalStateException.
 */
package com.ralmedor.coal.mvp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.ralmedor.coal.R;

public class MapChooseAddressFragment_ViewBinding implements Unbinder {
  private MapChooseAddressFragment target;

  @UiThread
  public MapChooseAddressFragment_ViewBinding(MapChooseAddressFragment target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView_amapHome, "field 'mMapView'", TextureMapView.class);
    target.ivNav = Utils.findRequiredViewAsType(source, R.id.iv_nav, "field 'ivNav'", ImageView.class);
    target.flNav = Utils.findRequiredViewAsType(source, R.id.fl_nav, "field 'flNav'", FrameLayout.class);
    target.iv3dMap = Utils.findRequiredViewAsType(source, R.id.iv_3dMap, "field 'iv3dMap'", ImageView.class);
    target.ivNormalMap = Utils.findRequiredViewAsType(source, R.id.iv_normal_map, "field 'ivNormalMap'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapChooseAddressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling mMapView drops this fragment's reference to the map view of the destroyed layout.
    target.mMapView = null;
    target.ivNav = null;
    target.flNav = null;
    target.iv3dMap = null;
    target.ivNormalMap = null;
  }
}
