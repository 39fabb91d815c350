/*
 * Binds HomeListContainerFragment's tab container and toolbar title fields from the source view by
 * id and clears both on unbind. A missing id or a view of another type makes the constructor
 * throw, and calling unbind a second time throws IllegalStateException.
 */
package com.ralmedor.coal.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmedor.coal.R;

public class HomeListContainerFragment_ViewBinding implements Unbinder {
  private HomeListContainerFragment target;

  @UiThread
  public HomeListContainerFragment_ViewBinding(HomeListContainerFragment target, View source) {
    this.target = target;

    target.llFragmentHome = Utils.findRequiredViewAsType(source, R.id.ll_fragmentHome, "field 'llFragmentHome'", LinearLayout.class);
    target.publicToolbarTitle = Utils.findRequiredViewAsType(source, R.id.public_toolbar_title, "field 'publicToolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeListContainerFragment target = this.target;
    // target is nulled on the first unbind, so a repeat call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFragmentHome = null;
    target.publicToolbarTitle = null;
  }
}
