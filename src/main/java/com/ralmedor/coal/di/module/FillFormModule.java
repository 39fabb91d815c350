/*
 * Dagger module for the fill-form fragments that builds a delete-confirmation dialog and its
 * widgets from one inflated layout. provideView inflates the layout and sets its title. The OK and
 * cancel buttons and the title and message text views are then found inside that same
 * @Named("view") instance, and the AlertDialog wraps it. So handlers set on the injected buttons
 * act on what the dialog shows. It also supplies the contract view, a permission helper and the
 * model binding.
 */
package com.ralmedor.coal.di.module;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.di.scope.ActivityScope;
import com.ralmedor.coal.R;
import com.ralmedor.coal.mvp.contract.FillFormContract;
import com.ralmedor.coal.mvp.model.FillFormModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class FillFormModule {
    /**
     * Used both as the injected View and as the source of the Activity that the dialog, inflater
     * and permissions need, so it must be attached before these are resolved.
     */
    private FillFormContract.View contractView;

    public FillFormModule(FillFormContract.View contractView) {
        this.contractView = contractView;
    }

    @ActivityScope
    @Provides
    FillFormContract.View provideFillFormView() {
        return this.contractView;
    }

    @ActivityScope
    @Provides
    RxPermissions provideRxPermissions() {
        return new RxPermissions((FragmentActivity) contractView.getActivity());
    }


    @ActivityScope
    @Provides
    @Named("view")
    View provideView() {

        // Inflating with no parent and attachToRoot false leaves the view unattached, so it can
        // become the dialog's content below.
        View view = LayoutInflater.from(contractView.getActivity())
                .inflate(R.layout.coal_dialog_check_delete, null, false);
        ((TextView) view.findViewById(R.id.tv_dialog_title)).setText("删除附件");
        return view;
    }

    @ActivityScope
    @Provides
    @Named("btnOK")
    Button provideButton_ok(@Named("view") View view) {
        // findViewById gives null if the layout lacks this id, and the non-null provision check
        // then throws.
        return view.findViewById(R.id.btn_ok);
    }

    @ActivityScope
    @Provides
    @Named("tv_dialog_title")
    TextView provideTvTitle(@Named("view") View view) {
        return view.findViewById(R.id.tv_dialog_title);
    }

    @ActivityScope
    @Provides
    @Named("tv_show_message")
    TextView provideTvMessage(@Named("view") View view) {
        return view.findViewById(R.id.tv_show_message);
    }

    @ActivityScope
    @Provides
    @Named("btnCancel")
    Button provideButton_cancel(@Named("view") View view) {
        return view.findViewById(R.id.btn_cancel);
    }

    @ActivityScope
    @Provides
    @Named("mDialog")
    Dialog provide_mDialog(@Named("view") View view) {
        // Cancelable means the back key can dismiss the dialog. The same scoped view is used, so
        // the found widgets belong to it.
        return new AlertDialog.Builder(contractView.getActivity())
                .setView(view)
                .setCancelable(true)
                .create();
    }


    @ActivityScope
    @Provides
    FillFormContract.Model provideFillFormModel(FillFormModel model) {
        return model;
    }
}
