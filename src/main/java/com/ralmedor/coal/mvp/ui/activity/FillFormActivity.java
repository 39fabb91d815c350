/*
 * Screen that shows one of two form fragments in ll_container, chosen from the launch extras, and
 * sets the toolbar title and the submit button's visibility from those same extras. Its submit
 * button does no work of its own: a click is passed on to whichever form fragment is attached.
 * Activity results with request codes 3, 4 and 5 go to the fragment in the container. No Dagger
 * component is built here.
 */
package com.ralmedor.coal.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.ralmedor.coal.R;
import com.ralmedor.coal.mvp.ui.fragment.FillFormFragment;
import com.ralmedor.coal.mvp.ui.fragment.FormStrawBurningFragment;
import com.ralmedor.commonres.view.MarqueenTextView;

import me.jessyan.autosize.internal.CancelAdapt;

@Route(path = "/coal/FillFormActivity")
public class FillFormActivity extends BaseActivity implements CancelAdapt {
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.public_toolbar_title)
    MarqueenTextView publicToolbarTitle;
    /**
     * Both fragments are created up front; the submit button and onActivityResult go to the one
     * added to ll_container.
     */
    FillFormFragment fillFormFragment = new FillFormFragment();
    FormStrawBurningFragment formStrawBurningFragment = new FormStrawBurningFragment();

    public FillFormActivity() {
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // With no extras no fragment is added and the title and button keep their layout state,
        // but the click listener below is still set.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String isTrue = bundle.getString("isTrue");
            String infoType = bundle.getString("infoType");
            // A missing isTrue or "-1" shows the submit button with the first title; any other
            // value, such as "0", hides the button and shows the second title.
            if (isTrue == null || isTrue.equals("-1")) {
                btnSubmit.setVisibility(View.VISIBLE);
                publicToolbarTitle.setText("核查");
            } else {
                btnSubmit.setVisibility(View.GONE);
                publicToolbarTitle.setText("信息详情");
            }
            // Only infoType "3" picks the straw-burning form; null or any other value uses the
            // general form, and either one receives the whole extras bundle as its arguments.
            if (infoType != null && infoType.equals("3")) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                formStrawBurningFragment.setArguments(bundle);
                // replace removes whatever fragment is already in the container, so only one form
                // is attached at a time.
                transaction.replace(R.id.ll_container, formStrawBurningFragment);
                transaction.commit();
            } else {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                fillFormFragment.setArguments(bundle);
                transaction.replace(R.id.ll_container, fillFormFragment);
                transaction.commit();
            }
        }

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isAdded picks the target, with the straw-burning form checked first; if neither
                // is attached, the click does nothing.
                if (formStrawBurningFragment.isAdded()) {
                    formStrawBurningFragment.updateFormFromActivity();
                } else if (fillFormFragment.isAdded()) {
                    // The general form is submitted by clicking its own btn_submit view, so that
                    // id must exist in the fragment's layout or findViewById returns null here.
                    fillFormFragment.getView().findViewById(R.id.btn_submit).performClick();
                }
            }

        });
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.coal_activity_fill_form;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Image pick, camera and preview results go to the form fragment
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.ll_container);
        // Codes 3, 4 and 5 all take the same path; any other code is handled by super only.
        switch (requestCode) {
            case 3:
                shown.onActivityResult(requestCode, resultCode, data);
                break;
            case 4:
                shown.onActivityResult(requestCode, resultCode, data);
                break;
            case 5:
                shown.onActivityResult(requestCode, resultCode, data);
                break;
        }

    }
}
