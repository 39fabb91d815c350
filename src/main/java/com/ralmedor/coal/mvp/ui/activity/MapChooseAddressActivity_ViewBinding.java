/*
 * Binds the activity's map view field to the map view in its layout, and clears it again on
 * unbind. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches a view the caller passes in. Unbind works once: a second call finds the target already
 * cleared and throws.
 */
package com.ralmedor.coal.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.ralmedor.coal.R;

public class MapChooseAddressActivity_ViewBinding implements Unbinder {
  private MapChooseAddressActivity target;

  @UiThread
  public MapChooseAddressActivity_ViewBinding(MapChooseAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapChooseAddressActivity_ViewBinding(MapChooseAddressActivity target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView_amapHome, "field 'mMapView'", TextureMapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapChooseAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
  }
}
