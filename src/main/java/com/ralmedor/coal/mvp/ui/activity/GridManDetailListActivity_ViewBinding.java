/*
 * Butter Knife binding for GridManDetailListActivity: it finds the list, the back icon, the back
 * area, the toolbar title and the toolbar by id under a root view, casts each one to its field
 * type and assigns it to the activity; unbind sets those five fields back to null.
 */
package com.ralmedor.coal.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmedor.coal.R;
import com.ralmedor.commonres.view.MarqueenTextView;

public class GridManDetailListActivity_ViewBinding implements Unbinder {
  private GridManDetailListActivity target;

  @UiThread
  public GridManDetailListActivity_ViewBinding(GridManDetailListActivity target) {
    // With no explicit root, the activity's decor view is searched, so the bound views can be
    // anywhere in its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GridManDetailListActivity_ViewBinding(GridManDetailListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time, naming the quoted field, when an id is missing or
    // the view has the wrong class, instead of leaving a null field behind.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.publicToolbarBackIcon = Utils.findRequiredViewAsType(source, R.id.public_toolbar_backIcon, "field 'publicToolbarBackIcon'", ImageView.class);
    target.publicToolbarBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_back, "field 'publicToolbarBack'", RelativeLayout.class);
    target.publicToolbarTitle = Utils.findRequiredViewAsType(source, R.id.public_toolbar_title, "field 'publicToolbarTitle'", MarqueenTextView.class);
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridManDetailListActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.publicToolbarBackIcon = null;
    target.publicToolbarBack = null;
    target.publicToolbarTitle = null;
    target.publicToolbar = null;
  }
}
