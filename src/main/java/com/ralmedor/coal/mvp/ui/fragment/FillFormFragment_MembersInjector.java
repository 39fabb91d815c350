/*
 * Dagger members injector that fills a FillFormFragment's fields from eight providers: the
 * presenter, the permission helper and the parts of a dialog. injectMembers calls get on each
 * provider in a fixed order, and each value goes to one field through a static setter that can
 * also be called on its own. The constructor and create only store the providers, so nothing is
 * built until injection runs.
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

public final class FillFormFragment_MembersInjector implements MembersInjector<FillFormFragment> {
  /**
   * Each provider is asked for a value once per injectMembers call; whether that value is shared
   * or new each time depends on its binding, not on this class.
   */
  private final Provider<FillFormPresenter> mPresenterProvider;

  private final Provider<RxPermissions> rxPermissionProvider;

  private final Provider<Button> btnOKProvider;

  private final Provider<Button> btnCancelProvider;

  private final Provider<TextView> tv_show_messageProvider;

  private final Provider<TextView> tv_dialog_titleProvider;

  private final Provider<View> viewDialogProvider;

  private final Provider<Dialog> mDialogProvider;

  public FillFormFragment_MembersInjector(Provider<FillFormPresenter> mPresenterProvider,
      Provider<RxPermissions> rxPermissionProvider, Provider<Button> btnOKProvider,
      Provider<Button> btnCancelProvider, Provider<TextView> tv_show_messageProvider,
      Provider<TextView> tv_dialog_titleProvider, Provider<View> viewDialogProvider,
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
   * Does nothing beyond the constructor, but returns the injector typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<FillFormFragment> create(
      Provider<FillFormPresenter> mPresenterProvider,
      Provider<RxPermissions> rxPermissionProvider, Provider<Button> btnOKProvider,
      Provider<Button> btnCancelProvider, Provider<TextView> tv_show_messageProvider,
      Provider<TextView> tv_dialog_titleProvider, Provider<View> viewDialogProvider,
      Provider<Dialog> mDialogProvider) {
    return new FillFormFragment_MembersInjector(mPresenterProvider, rxPermissionProvider,
        btnOKProvider, btnCancelProvider, tv_show_messageProvider, tv_dialog_titleProvider, viewDialogProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(FillFormFragment instance) {
    // The presenter field is declared on the base fragment, so its setter lives in the base
    // injector rather than here.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // The remaining fields are package-visible on the fragment, which lets the static setters in
    // this same package assign them directly.
    injectRxPermission(instance, rxPermissionProvider.get());
    injectBtnOK(instance, btnOKProvider.get());
    injectBtnCancel(instance, btnCancelProvider.get());
    injectTv_show_message(instance, tv_show_messageProvider.get());
    injectTv_dialog_title(instance, tv_dialog_titleProvider.get());
    // The dialog's root view and the Dialog come from providers separate from its buttons and
    // texts, so nothing here ties those parts together.
    injectViewDialog(instance, viewDialogProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  /**
   * Assigns with no null check, so a null from the provider is stored as is.
   */
  public static void injectRxPermission(FillFormFragment instance, RxPermissions rxPermission) {
    instance.rxPermission = rxPermission;
  }

  public static void injectBtnOK(FillFormFragment instance, Button btnOK) {
    instance.btnOK = btnOK;
  }

  public static void injectBtnCancel(FillFormFragment instance, Button btnCancel) {
    instance.btnCancel = btnCancel;
  }

  public static void injectTv_show_message(FillFormFragment instance,
      TextView tv_show_message) {
    instance.tv_show_message = tv_show_message;
  }

  public static void injectTv_dialog_title(FillFormFragment instance,
      TextView tv_dialog_title) {
    instance.tv_dialog_title = tv_dialog_title;
  }

  public static void injectViewDialog(FillFormFragment instance, View viewDialog) {
    instance.viewDialog = viewDialog;
  }

  public static void injectMDialog(FillFormFragment instance, Dialog mDialog) {
    instance.mDialog = mDialog;
  }
}
