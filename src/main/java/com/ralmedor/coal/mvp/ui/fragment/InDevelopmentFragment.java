/*
 * Shows a fixed layout and nothing more: initView inflates coal_fragment_in_development without
 * attaching it to the container, and initData, setData and setupFragmentComponent are empty, so no
 * data is loaded and nothing is injected.
 */
package com.ralmedor.coal.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.ralmedor.coal.R;

public class InDevelopmentFragment extends BaseFragment {

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.coal_fragment_in_development, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }


}
