/*
 * Connects a GridManDetailListItemHolder's eight view fields to its row layout and lets go of them
 * again. The constructor keeps the holder and finds two LinearLayouts and six TextViews by id,
 * with type checks. unbind may run once. It clears the holder reference and then the same eight
 * fields, so the holder drops its views.
 */
package com.ralmedor.coal.mvp.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmedor.coal.R;

public class GridManDetailListItemHolder_ViewBinding implements Unbinder {
  /**
   * Null means unbind has already run.
   */
  private GridManDetailListItemHolder target;

  @UiThread
  public GridManDetailListItemHolder_ViewBinding(GridManDetailListItemHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup fail with a message naming the
    // field. This is why setData can use these fields without null checks.
    target.llItemGradManDetail = Utils.findRequiredViewAsType(source, R.id.ll_itemGradManDetail, "field 'llItemGradManDetail'", LinearLayout.class);
    target.llItemGradManLeaderDetail = Utils.findRequiredViewAsType(source, R.id.ll_itemGradManLeaderDetail, "field 'llItemGradManLeaderDetail'", LinearLayout.class);
    target.tvItemGridManDetailIcon = Utils.findRequiredViewAsType(source, R.id.tv_itemGridManDetailIcon, "field 'tvItemGridManDetailIcon'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvTown = Utils.findRequiredViewAsType(source, R.id.tv_town, "field 'tvTown'", TextView.class);
    target.tvTownName = Utils.findRequiredViewAsType(source, R.id.tv_townName, "field 'tvTownName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridManDetailListItemHolder target = this.target;
    // A repeated unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields mirror the ones set in the constructor; a field bound there but not cleared
    // here would stay attached after unbinding.
    target.llItemGradManDetail = null;
    target.llItemGradManLeaderDetail = null;
    target.tvItemGridManDetailIcon = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvJob = null;
    target.tvTown = null;
    target.tvTownName = null;
  }
}
