/*
 * Dagger members injector for FormStrawBurningFragment. It holds eight providers, and each time
 * injectMembers runs it pulls one value from each and writes it into the matching fragment field.
 * The presenter is a FillFormPresenter and is set through the base fragment's injector because
 * that field is declared on the base class. The other seven fields are assigned by the static
 * setters below, each of which can also be called on its own.
 */
package com.ralmedor.coal.mvp.ui.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.ralmedor.coal.mvp.presenter.FillFormPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FormStrawBurningFragment_MembersInjector
    implements MembersInjector<FormStrawBurningFragment> {
  /**
   * All provider fields are final and set once in the constructor, so an injector always uses the
   * providers it was built with.
   */
  private final Provider<FillFormPresenter> mPresenterProvider;

  private final Provider<RxPermissions> rxPermissionProvider;

  private final Provider<Button> btnOKProvider;

  private final Provider<Button> btnCancelProvider;

  private final Provider<TextView> tv_show_messageProvider;

  private final Provider<TextView> tv_dialog_titleProvider;

  private final Provider<View> viewDialogProvider;

  private final Provider<Dialog> mDialogProvider;

  public FormStrawBurningFragment_MembersInjector(
      Provider<FillFormPresenter> mPresenterProvider,
      Provider<RxPermissions> rxPermissionProvider,
      Provider<Button> btnOKProvider,
      Provider<Button> btnCancelProvider,
      Provider<TextView> tv_show_messageProvider,
      Provider<TextView> tv_dialog_titleProvider,
      Provider<View> viewDialogProvider,
      Provider<Dialog> mDialogProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.rxPermissionProvider = rxPermissionProvider;
    this.btnOKProvider = btnOKProvider;
    this.btnCancelProvider = btnCancelProvider;
    this.tv_show_messageProvider = tv_show_messageProvider;
    this.tv_dialog_titleProvider = tv_dialog_titleProvider;
    this.viewDialogProvider = viewDialogProvider;
    this.mDialogProvider = mDialogProvider;
  }

  /**
   * Factory that returns the injector under its interface type and does no work beyond the
   * constructor.
   */
  public static MembersInjector<FormStrawBurningFragment> create(
      Provider<FillFormPresenter> mPresenterProvider,
      Provider<RxPermissions> rxPermissionProvider,
      Provider<Button> btnOKProvider,
      Provider<Button> btnCancelProvider,
      Provider<TextView> tv_show_messageProvider,
      Provider<TextView> tv_dialog_titleProvider,
      Provider<View> viewDialogProvider,
      Provider<Dialog> mDialogProvider) {
    return new FormStrawBurningFragment_MembersInjector(
        mPresenterProvider,
        rxPermissionProvider,
        btnOKProvider,
        btnCancelProvider,
        tv_show_messageProvider,
        tv_dialog_titleProvider,
        viewDialogProvider,
        mDialogProvider);
  }

  @Override
  public void injectMembers(FormStrawBurningFragment instance) {
    // Providers are read in declaration order, and any provider that builds its object on demand
    // does so here, so a failure while building surfaces during injection.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // The permission helper is set next, then the dialog's buttons, its message and title texts,
    // its root view and finally the Dialog itself.
    injectRxPermission(instance, rxPermissionProvider.get());
    injectBtnOK(instance, btnOKProvider.get());
    injectBtnCancel(instance, btnCancelProvider.get());
    injectTv_show_message(instance, tv_show_messageProvider.get());
    injectTv_dialog_title(instance, tv_dialog_titleProvider.get());
    injectViewDialog(instance, viewDialogProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  /**
   * Each setter writes straight to a package-visible field with no checks, so a null from a
   * provider leaves that field null.
   */
  public static void injectRxPermission(
      FormStrawBurningFragment instance, RxPermissions rxPermission) {
    instance.rxPermission = rxPermission;
  }

  public static void injectBtnOK(FormStrawBurningFragment instance, Button btnOK) {
    instance.btnOK = btnOK;
  }

  public static void injectBtnCancel(FormStrawBurningFragment instance, Button btnCancel) {
    instance.btnCancel = btnCancel;
  }

  public static void injectTv_show_message(
      FormStrawBurningFragment instance, TextView tv_show_message) {
    instance.tv_show_message = tv_show_message;
  }

  public static void injectTv_dialog_title(
      FormStrawBurningFragment instance, TextView tv_dialog_title) {
    instance.tv_dialog_title = tv_dialog_title;
  }

  public static void injectViewDialog(FormStrawBurningFragment instance, View viewDialog) {
    instance.viewDialog = viewDialog;
  }

  /**
   * The Dialog is stored as given; nothing here attaches viewDialog to it or wires the buttons.
   */
  public static void injectMDialog(FormStrawBurningFragment instance, Dialog mDialog) {
    instance.mDialog = mDialog;
  }
}
