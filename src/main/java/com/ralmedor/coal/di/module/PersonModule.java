/*
 * Builds the Person screen's dependencies at fragment scope: the View, RxPermissions and Model,
 * plus a quit-confirmation dialog. provideView inflates the coal_dialog_check_quit layout, and the
 * two buttons, the title and message TextViews and the AlertDialog all take that same
 * @Named("view") instance, so the injected widgets are the ones the dialog displays.
 */
package com.ralmedor.coal.di.module;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.di.scope.FragmentScope;
import com.ralmedor.coal.R;
import com.ralmedor.coal.mvp.contract.PersonContract;
import com.ralmedor.coal.mvp.model.PersonModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

/**
 * 为 Person 页面提供 View、RxPermissions、Model 以及退出确认对话框
 */
@Module
public class PersonModule {
    /* 构建PersonModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter */
    private PersonContract.View contractView;

    public PersonModule(PersonContract.View contractView) {
        this.contractView = contractView;
    }

    @FragmentScope
    @Provides
    PersonContract.View providePersonView() {
        return this.contractView;
    }

    @FragmentScope
    @Provides
    RxPermissions provideRxPermissions() {
        // Requires contractView.getActivity() to be a FragmentActivity, or the cast throws
        // ClassCastException.
        return new RxPermissions((FragmentActivity) contractView.getActivity());
    }

    @FragmentScope
    @Provides
    @Named("view")
    View provideView() {
        // Inflated with a null root so the view has no parent yet and can become the dialog
        // content later; the title is set here, so every consumer of this view sees it already
        // filled.
        View view = LayoutInflater.from(contractView.getActivity()).inflate(R.layout.coal_dialog_check_quit, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        tvTitle.setText("退出系统");
        return view;
    }

    @FragmentScope
    @Provides
    @Named("btnOK")
    Button provideButton_ok(@Named("view") View view) {
        // Looks up btn_ok inside the shared dialog view; a layout without that id makes
        // findViewById return null, which the factory's null check then rejects.
        return (Button) view.findViewById(R.id.btn_ok);
    }

    @FragmentScope
    @Provides
    @Named("tv_dialog_title")
    TextView provideTvTitle(@Named("view") View view) {
        return (TextView) view.findViewById(R.id.tv_dialog_title);
    }

    @FragmentScope
    @Provides
    @Named("tv_show_message")
    TextView provideTvMessage(@Named("view") View view) {
        return (TextView) view.findViewById(R.id.tv_show_message);
    }

    @FragmentScope
    @Provides
    @Named("btnCancel")
    Button provideButton_cancel(@Named("view") View view) {
        return (Button) view.findViewById(R.id.btn_cancel);
    }

    @FragmentScope
    @Provides
    @Named("mDialog")
    Dialog provide_mDialog(@Named("view") View view) {
        // setView uses the same scoped view whose widgets are provided above, so listeners
        // attached to the injected buttons act on this dialog; setCancelable(true) lets the back
        // key dismiss it.
        return new AlertDialog.Builder(contractView.getActivity())
                .setView(view)
                .setCancelable(true)
                .create();
    }

    @FragmentScope
    @Provides
    PersonContract.Model providePersonModel(PersonModel model) {
        return model;
    }
}
