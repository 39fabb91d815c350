/*
 * Binds MagicIndicatorFragment's tab strip and pager fields from the inflated view by id and
 * clears both on unbind. findRequiredViewAsType throws when either id is missing or has another
 * view type. After unbind the fragment's getters return null, and a second unbind throws
 * IllegalStateException.
 */
package com.ralmedor.coal.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmedor.coal.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MagicIndicatorFragment_ViewBinding implements Unbinder {
  private MagicIndicatorFragment target;

  @UiThread
  public MagicIndicatorFragment_ViewBinding(MagicIndicatorFragment target, View source) {
    this.target = target;

    target.magicIndicatorFragmentHomeCharts = Utils.findRequiredViewAsType(source, R.id.magicIndicator_fragmentMagicIndicator, "field 'magicIndicatorFragmentHomeCharts'", MagicIndicator.class);
    target.vpFragmentMagicIndicator = Utils.findRequiredViewAsType(source, R.id.vp_fragmentMagicIndicator, "field 'vpFragmentMagicIndicator'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MagicIndicatorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets a repeated unbind be detected above.
    this.target = null;

    target.magicIndicatorFragmentHomeCharts = null;
    target.vpFragmentMagicIndicator = null;
  }
}
