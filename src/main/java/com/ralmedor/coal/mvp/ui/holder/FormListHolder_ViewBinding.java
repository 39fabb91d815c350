/*
 * Binds a FormListHolder's five TextView fields to views in its row layout by id and type, and
 * clears them again in unbind, which may run only once per binding.
 */
package com.ralmedor.coal.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmedor.coal.R;

public class FormListHolder_ViewBinding implements Unbinder {
  private FormListHolder target;

  @UiThread
  public FormListHolder_ViewBinding(FormListHolder target, View source) {
    this.target = target;

    // A lookup fails with a message naming the field when the layout lacks the id or the view is
    // not a TextView, so the holder can use these fields without null checks.
    target.tvLable = Utils.findRequiredViewAsType(source, R.id.tv_lable, "field 'tvLable'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvFindPeople = Utils.findRequiredViewAsType(source, R.id.tv_findPeople, "field 'tvFindPeople'", TextView.class);
    target.tvFindTime = Utils.findRequiredViewAsType(source, R.id.tv_findTime, "field 'tvFindTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormListHolder target = this.target;
    // A repeated unbind throws instead of passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields cleared here are the ones the constructor set; both lists must change together.
    target.tvLable = null;
    target.tvAddress = null;
    target.tvLocation = null;
    target.tvFindPeople = null;
    target.tvFindTime = null;
  }
}
