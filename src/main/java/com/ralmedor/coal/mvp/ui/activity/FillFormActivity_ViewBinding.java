/*
 * Butter Knife binding for FillFormActivity: the constructor finds the submit button and toolbar
 * title under a root view and assigns them to the activity's fields, and unbind sets both back to
 * null.
 */
package com.ralmedor.coal.mvp.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmedor.coal.R;
import com.ralmedor.commonres.view.MarqueenTextView;

public class FillFormActivity_ViewBinding implements Unbinder {
  private FillFormActivity target;

  @UiThread
  public FillFormActivity_ViewBinding(FillFormActivity target) {
    // With no explicit root, the search runs over the window's decor view, so both ids must be
    // somewhere in the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FillFormActivity_ViewBinding(FillFormActivity target, View source) {
    this.target = target;

    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.publicToolbarTitle = Utils.findRequiredViewAsType(source, R.id.public_toolbar_title, "field 'publicToolbarTitle'", MarqueenTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FillFormActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSubmit = null;
    target.publicToolbarTitle = null;
  }
}
