/*
 * Connects a PersonFragment to its inflated layout by finding each of its view fields by resource
 * id, and later lets go of them. The constructor stores the fragment and assigns every field
 * through ButterKnife's Utils.findRequiredViewAsType, which checks that the view exists and has
 * the stated type. unbind is the other half. It may run once after the constructor, and it nulls
 * the same fields so the fragment no longer holds those views.
 */
package com.ralmedor.coal.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmedor.coal.R;
import com.ralmedor.commonres.view.MarqueenTextView;

public class PersonFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  private PersonFragment target;

  @UiThread
  public PersonFragment_ViewBinding(PersonFragment target, View source) {
    this.target = target;

    // Each lookup passes a description naming the field, so a missing or wrongly typed view fails
    // with a message that points at that field. Because the lookup fails instead of returning
    // null, the fragment can use these fields without null checks while bound.
    target.personIcon = Utils.findRequiredViewAsType(source, R.id.person_icon, "field 'personIcon'", ImageView.class);
    target.PersonName = Utils.findRequiredViewAsType(source, R.id.Person_name, "field 'PersonName'", TextView.class);
    target.tvNowVersion = Utils.findRequiredViewAsType(source, R.id.tv_nowVersion, "field 'tvNowVersion'", TextView.class);
    target.publicToolbarBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_back, "field 'publicToolbarBack'", RelativeLayout.class);
    target.publicToolbarTitle = Utils.findRequiredViewAsType(source, R.id.public_toolbar_title, "field 'publicToolbarTitle'", MarqueenTextView.class);
    target.quitButton = Utils.findRequiredViewAsType(source, R.id.quitButton, "field 'quitButton'", TextView.class);
    target.llQuitButton = Utils.findRequiredViewAsType(source, R.id.ll_quitButton, "field 'llQuitButton'", LinearLayout.class);
    target.updateButton = Utils.findRequiredViewAsType(source, R.id.updateButton, "field 'updateButton'", TextView.class);
    target.llUpdate = Utils.findRequiredViewAsType(source, R.id.ll_update, "field 'llUpdate'", LinearLayout.class);
    target.ll_guide = Utils.findRequiredViewAsType(source, R.id.ll_guide, "field 'll_guide'", LinearLayout.class);
    target.ll_changePwd = Utils.findRequiredViewAsType(source, R.id.ll_changePwd, "field 'll_changePwd'", LinearLayout.class);
    target.ivFragmentPersonUpdate = Utils.findRequiredViewAsType(source, R.id.iv_fragmentPerson_update, "field 'ivFragmentPersonUpdate'", ImageView.class);
    target.ivFragmentPersonExit = Utils.findRequiredViewAsType(source, R.id.iv_fragmentPerson_exit, "field 'ivFragmentPersonExit'", ImageView.class);
    target.ivFragmentPersonGuid = Utils.findRequiredViewAsType(source, R.id.iv_fragmentPerson_guid, "field 'ivFragmentPersonGuid'", ImageView.class);
    target.ivFragmentPersonChangePwd = Utils.findRequiredViewAsType(source, R.id.iv_fragmentPerson_change_pwd, "field 'ivFragmentPersonChangePwd'", ImageView.class);
    target.ivFragmentPersonFeedback = Utils.findRequiredViewAsType(source, R.id.iv_fragmentPerson_feedback, "field 'ivFragmentPersonFeedback'", ImageView.class);
    target.btnFeedback = Utils.findRequiredViewAsType(source, R.id.btn_feedback, "field 'btnFeedback'", TextView.class);
    target.llFeedback = Utils.findRequiredViewAsType(source, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonFragment target = this.target;
    // A second unbind throws rather than silently doing nothing, so each binding must be paired
    // with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the stored reference first means this binding object no longer keeps the fragment
    // reachable.
    this.target = null;

    // Each field set in the constructor is nulled here. A field added to the constructor needs a
    // matching line here, or the fragment keeps that view after unbinding.
    target.personIcon = null;
    target.PersonName = null;
    target.tvNowVersion = null;
    target.publicToolbarBack = null;
    target.publicToolbarTitle = null;
    target.quitButton = null;
    target.llQuitButton = null;
    target.updateButton = null;
    target.llUpdate = null;
    target.ll_guide = null;
    target.ll_changePwd = null;
    target.ivFragmentPersonUpdate = null;
    target.ivFragmentPersonExit = null;
    target.ivFragmentPersonGuid = null;
    target.ivFragmentPersonChangePwd = null;
    target.ivFragmentPersonFeedback = null;
    target.btnFeedback = null;
    target.llFeedback = null;
  }
}
