/*
 * Connects a FormStrawBurningFragment's widget fields to the views inside an inflated layout, and
 * later disconnects them. The constructor looks up each widget by resource id under source with
 * Utils.findRequiredViewAsType and writes it into the matching field of target. unbind drops its
 * own reference to target and sets each of those same fields back to null. Construct on the UI
 * thread, after the layout holding every one of these ids has been inflated. Call unbind at most
 * once per instance.
 */
package com.ralmedor.coal.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmedor.coal.R;
import com.ralmedor.coal.utils.MapContainer;
import com.ralmedor.commonres.view.MarqueenTextView;
import com.zhy.view.flowlayout.FlowLayout;

/**
 * Implements butterknife's Unbinder, so the fragment can keep this object and call unbind when its
 * view hierarchy is discarded.
 */
public class FormStrawBurningFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. The constructor sets it and unbind clears it, and that null value is
   * how a second unbind call is detected.
   */
  private FormStrawBurningFragment target;

  /**
   * Each lookup throws if the id is absent from source or the view is not of the requested class,
   * so a layout missing any one id fails here instead of leaving a null field. The quoted text in
   * each call names the field and appears in that error.
   */
  @UiThread
  public FormStrawBurningFragment_ViewBinding(FormStrawBurningFragment target,
      View source) {
    // Stored before any lookup, so that unbind can later reach the same fragment.
    this.target = target;

    target.btn_map = Utils.findRequiredViewAsType(source, R.id.btn_map, "field 'btn_map'", Button.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_location = Utils.findRequiredViewAsType(source, R.id.et_location, "field 'et_location'", EditText.class);
    target.et_time = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'et_time'", EditText.class);
    target.et_findPeople = Utils.findRequiredViewAsType(source, R.id.et_findPeople, "field 'et_findPeople'", EditText.class);
    target.et_gridLeader = Utils.findRequiredViewAsType(source, R.id.et_gridLeader, "field 'et_gridLeader'", EditText.class);
    target.et_gridMan = Utils.findRequiredViewAsType(source, R.id.et_gridMan, "field 'et_gridMan'", EditText.class);
    target.et_pointNum = Utils.findRequiredViewAsType(source, R.id.et_pointNum, "field 'et_pointNum'", EditText.class);
    target.et_situation = Utils.findRequiredViewAsType(source, R.id.et_situation, "field 'et_situation'", EditText.class);
    target.et_note = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'et_note'", EditText.class);
    // The field name llAttachment differs from its id ll_attachment. The description string names
    // the field, which is the name to search for when a lookup fails.
    target.llAttachment = Utils.findRequiredViewAsType(source, R.id.ll_attachment, "field 'llAttachment'", FlowLayout.class);
    target.ll_verify_attachment = Utils.findRequiredViewAsType(source, R.id.ll_verify_attachment, "field 'll_verify_attachment'", FlowLayout.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.ll_emptyAddress = Utils.findRequiredViewAsType(source, R.id.ll_emptyAddress, "field 'll_emptyAddress'", LinearLayout.class);
    target.et_emptyAddress = Utils.findRequiredViewAsType(source, R.id.et_emptyAddress, "field 'et_emptyAddress'", EditText.class);
    target.ll_fillAddress = Utils.findRequiredViewAsType(source, R.id.ll_fillAddress, "field 'll_fillAddress'", LinearLayout.class);
    target.ll_suggestion = Utils.findRequiredViewAsType(source, R.id.ll_suggestion, "field 'll_suggestion'", LinearLayout.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
    target.et_suggestion = Utils.findRequiredViewAsType(source, R.id.et_suggestion, "field 'et_suggestion'", EditText.class);
    target.tvFillFormAdministrativeArea0 = Utils.findRequiredViewAsType(source, R.id.tv_fillForm_administrativeArea0, "field 'tvFillFormAdministrativeArea0'", TextView.class);
    target.tvFillFormAdministrativeArea = Utils.findRequiredViewAsType(source, R.id.tv_fillForm_administrativeArea, "field 'tvFillFormAdministrativeArea'", TextView.class);
    target.llFillFormAdministrativeArea = Utils.findRequiredViewAsType(source, R.id.ll_fillForm_administrativeArea, "field 'llFillFormAdministrativeArea'", LinearLayout.class);
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", Toolbar.class);
    // The view at public_toolbar_title must be a MarqueenTextView or a subclass of it, or this
    // lookup throws.
    target.publicToolbarTitle = Utils.findRequiredViewAsType(source, R.id.public_toolbar_title, "field 'publicToolbarTitle'", MarqueenTextView.class);
    // The map container is requested as the app's own MapContainer type, so the layout must
    // declare that class at this id.
    target.ll_container_map = Utils.findRequiredViewAsType(source, R.id.ll_container_map, "field 'll_container_map'", MapContainer.class);
    target.rg_infoType = Utils.findRequiredViewAsType(source, R.id.rg_infoType, "field 'rg_infoType'", RadioGroup.class);
    target.rb_radio = Utils.findRequiredViewAsType(source, R.id.rb_radio, "field 'rb_radio'", RadioButton.class);
    target.rg_reason = Utils.findRequiredViewAsType(source, R.id.rg_reason, "field 'rg_reason'", RadioGroup.class);
    target.rb_coal = Utils.findRequiredViewAsType(source, R.id.rb_coal, "field 'rb_coal'", RadioButton.class);
    target.rb_other = Utils.findRequiredViewAsType(source, R.id.rb_other, "field 'rb_other'", RadioButton.class);
    target.etOtherReason = Utils.findRequiredViewAsType(source, R.id.et_other_reason, "field 'etOtherReason'", EditText.class);
    target.et_other_other_reason = Utils.findRequiredViewAsType(source, R.id.et_other_other_reason, "field 'et_other_other_reason'", EditText.class);
    target.flCoalReason = Utils.findRequiredViewAsType(source, R.id.fl_coalReason, "field 'flCoalReason'", FlowLayout.class);
    target.rbRoGov = Utils.findRequiredViewAsType(source, R.id.rb_roGov, "field 'rbRoGov'", RadioButton.class);
    target.rbNotToGov = Utils.findRequiredViewAsType(source, R.id.rb_notToGov, "field 'rbNotToGov'", RadioButton.class);
    target.rgToGov = Utils.findRequiredViewAsType(source, R.id.rg_toGov, "field 'rgToGov'", RadioGroup.class);
    target.et_house_number = Utils.findRequiredViewAsType(source, R.id.et_house_number, "field 'et_house_number'", EditText.class);
    target.tv_device_address = Utils.findRequiredViewAsType(source, R.id.tv_device_address, "field 'tv_device_address'", TextView.class);
    target.fl_otherReason = Utils.findRequiredViewAsType(source, R.id.fl_otherReason, "field 'fl_otherReason'", FlowLayout.class);
    target.ll_moveToGov = Utils.findRequiredViewAsType(source, R.id.ll_moveToGov, "field 'll_moveToGov'", LinearLayout.class);
    target.et_checkPeople = Utils.findRequiredViewAsType(source, R.id.et_checkPeople, "field 'et_checkPeople'", EditText.class);
    // Despite its prefix, fl_personType is requested as a Spinner, so the layout element with that
    // id must be a Spinner.
    target.fl_personType = Utils.findRequiredViewAsType(source, R.id.fl_personType, "field 'fl_personType'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormStrawBurningFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException rather than
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the fragment's hold on the old views while the fragment object
    // itself may live on. Any fragment code that reads these fields after unbind gets null.
    target.btn_map = null;
    target.et_address = null;
    target.et_location = null;
    target.et_time = null;
    target.et_findPeople = null;
    target.et_gridLeader = null;
    target.et_gridMan = null;
    target.et_pointNum = null;
    target.et_situation = null;
    target.et_note = null;
    target.llAttachment = null;
    target.ll_verify_attachment = null;
    target.ll_container = null;
    target.ll_emptyAddress = null;
    target.et_emptyAddress = null;
    target.ll_fillAddress = null;
    target.ll_suggestion = null;
    target.btn_submit = null;
    target.scroll_view = null;
    target.et_suggestion = null;
    target.tvFillFormAdministrativeArea0 = null;
    target.tvFillFormAdministrativeArea = null;
    target.llFillFormAdministrativeArea = null;
    target.publicToolbar = null;
    target.publicToolbarTitle = null;
    target.ll_container_map = null;
    target.rg_infoType = null;
    target.rb_radio = null;
    target.rg_reason = null;
    target.rb_coal = null;
    target.rb_other = null;
    target.etOtherReason = null;
    target.et_other_other_reason = null;
    target.flCoalReason = null;
    target.rbRoGov = null;
    target.rbNotToGov = null;
    target.rgToGov = null;
    target.et_house_number = null;
    target.tv_device_address = null;
    target.fl_otherReason = null;
    target.ll_moveToGov = null;
    target.et_checkPeople = null;
    target.fl_personType = null;
  }
}
