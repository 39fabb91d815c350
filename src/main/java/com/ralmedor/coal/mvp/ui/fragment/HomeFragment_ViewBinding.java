/*
 * Connects HomeFragment's view fields to its inflated layout with ButterKnife. The constructor
 * looks up nine views by id in the source view and casts each to its declared type, and unbind
 * clears them again. findRequiredViewAsType throws when an id is missing or the view has another
 * type, so layout edits must keep these ids and classes. The target reference is cleared on the
 * first unbind, which is how a repeated call is detected.
 */
package com.ralmedor.coal.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmedor.coal.R;
import com.ralmedor.commonres.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.btnAddForm = Utils.findRequiredViewAsType(source, R.id.btn_addForm, "field 'btnAddForm'", Button.class);
    target.tvMainMenuAdministrativeArea = Utils.findRequiredViewAsType(source, R.id.tv_mainMenu_administrativeArea, "field 'tvMainMenuAdministrativeArea'", TextView.class);
    target.tvMainMenuBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_mainMenu_beginTime, "field 'tvMainMenuBeginTime'", TextView.class);
    target.tvMainMenuEndTime = Utils.findRequiredViewAsType(source, R.id.tv_mainMenu_endTime, "field 'tvMainMenuEndTime'", TextView.class);
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
    target.srl_data = Utils.findRequiredViewAsType(source, R.id.srl_data, "field 'srl_data'", SmartRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyView.class);
    target.llMainMenuAdministrativeArea = Utils.findRequiredViewAsType(source, R.id.ll_mainMenu_administrativeArea, "field 'llMainMenuAdministrativeArea'", LinearLayout.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind finds target already null and fails here instead of touching the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to views of the destroyed hierarchy, so
    // they cannot be used or kept alive through these fields.
    target.btnAddForm = null;
    target.tvMainMenuAdministrativeArea = null;
    target.tvMainMenuBeginTime = null;
    target.tvMainMenuEndTime = null;
    target.rv_data = null;
    target.srl_data = null;
    target.empty = null;
    target.llMainMenuAdministrativeArea = null;
    target.btnSearch = null;
  }
}
