/*
 * Fills the injectable fields of a PersonFragment from seven Dagger providers: the presenter and
 * six named parts of the logout dialog. The constructor and create only store the providers, and
 * nothing is requested until injectMembers runs. injectMembers calls get() once on each provider
 * and assigns the values in a fixed order, with the presenter first through the base-fragment
 * injector. Each static inject method writes one field directly, so those fields must stay visible
 * to this package.
 */
package com.ralmedor.coal.mvp.ui.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.ralmedor.coal.mvp.presenter.PersonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonFragment_MembersInjector implements MembersInjector<PersonFragment> {
  private final Provider<PersonPresenter> mPresenterProvider;

  /**
   * The two Button providers share a type, and so do the two TextView providers. Each is told
   * apart only by its position among the constructor arguments, so swapping two of them swaps the
   * fields without any type error.
   */
  private final Provider<Button> btnOKProvider;

  private final Provider<Button> btnCancelProvider;

  private final Provider<TextView> tv_show_messageProvider;

  private final Provider<TextView> tv_dialog_titleProvider;

  private final Provider<View> viewDialogProvider;

  private final Provider<Dialog> mDialogProvider;

  public PersonFragment_MembersInjector(Provider<PersonPresenter> mPresenterProvider,
      Provider<Button> btnOKProvider, Provider<Button> btnCancelProvider,
      Provider<TextView> tv_show_messageProvider, Provider<TextView> tv_dialog_titleProvider,
      Provider<View> viewDialogProvider, Provider<Dialog> mDialogProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.btnOKProvider = btnOKProvider;
    this.btnCancelProvider = btnCancelProvider;
    this.tv_show_messageProvider = tv_show_messageProvider;
    this.tv_dialog_titleProvider = tv_dialog_titleProvider;
    this.viewDialogProvider = viewDialogProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<PersonFragment> create(Provider<PersonPresenter> mPresenterProvider,
      Provider<Button> btnOKProvider, Provider<Button> btnCancelProvider,
      Provider<TextView> tv_show_messageProvider, Provider<TextView> tv_dialog_titleProvider,
      Provider<View> viewDialogProvider, Provider<Dialog> mDialogProvider) {
    return new PersonFragment_MembersInjector(mPresenterProvider, btnOKProvider, btnCancelProvider, tv_show_messageProvider, tv_dialog_titleProvider, viewDialogProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(PersonFragment instance) {
    // Each provider is queried exactly once per injectMembers call; a new fragment instance gets
    // new calls to every get().
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectBtnOK(instance, btnOKProvider.get());
    injectBtnCancel(instance, btnCancelProvider.get());
    injectTv_show_message(instance, tv_show_messageProvider.get());
    injectTv_dialog_title(instance, tv_dialog_titleProvider.get());
    injectViewDialog(instance, viewDialogProvider.get());
    // mDialog is assigned last, after the buttons, text views and view it is injected alongside.
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectBtnOK(PersonFragment instance, Button btnOK) {
    instance.btnOK = btnOK;
  }

  public static void injectBtnCancel(PersonFragment instance, Button btnCancel) {
    instance.btnCancel = btnCancel;
  }

  public static void injectTv_show_message(PersonFragment instance, TextView tv_show_message) {
    instance.tv_show_message = tv_show_message;
  }

  public static void injectTv_dialog_title(PersonFragment instance, TextView tv_dialog_title) {
    instance.tv_dialog_title = tv_dialog_title;
  }

  public static void injectViewDialog(PersonFragment instance, View viewDialog) {
    instance.viewDialog = viewDialog;
  }

  public static void injectMDialog(PersonFragment instance, Dialog mDialog) {
    instance.mDialog = mDialog;
  }
}
