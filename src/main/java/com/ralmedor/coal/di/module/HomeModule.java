/*
 * Dagger module for the home form list. provideDataList makes one list per fragment scope, and
 * that same list is handed to FormListAdapter. The adapter's click listener also reads that list
 * by position, so whatever code fills the list changes what the adapter shows and what a click
 * opens. A click packs the chosen row's id, isTrue and infoType into a Bundle and routes to the
 * form-filling activity path through ARouter. It also supplies the contract view, a permission
 * helper, the model binding and a fixed page size.
 */
package com.ralmedor.coal.di.module;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.scope.FragmentScope;
import com.ralmedor.coal.mvp.contract.HomeContract;
import com.ralmedor.coal.mvp.model.HomeModel;
import com.ralmedor.coal.mvp.model.entity.NoBurnFormListVO;
import com.ralmedor.coal.mvp.ui.adapter.FormListAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class HomeModule {
    private HomeContract.View contractView;

    public HomeModule(HomeContract.View contractView) {
        this.contractView = contractView;
    }

    @FragmentScope
    @Provides
    HomeContract.View provideHomeView() {
        return this.contractView;
    }

    @FragmentScope
    @Provides
    RxPermissions provideRxPermissions() {
        // The cast requires the fragment's activity to be a FragmentActivity, and it must exist
        // when this binding is first resolved.
        return new RxPermissions((FragmentActivity) contractView.getActivity());
    }


    @FragmentScope
    @Provides
    FormListAdapter provideItemAdapter(List<NoBurnFormListVO.DataBean> mList) {
        //创建适配器
        FormListAdapter adapter = new FormListAdapter(mList);
        //列表项点击事件
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // A new Bundle per click, so values from one row never carry over to the next.
                Bundle bundle = new Bundle();
                // position is used directly as an index into mList, so it must still be valid for
                // the list at click time or get() throws.
                bundle.putString("form_id", mList.get(position).getId());
                // Always false for rows opened from this list.
                bundle.putBoolean("IfGridManWantToChangeAttach", false);
                bundle.putString("isTrue", mList.get(position).getIsTrue());

                bundle.putString("infoType", mList.get(position).getInfoType());

                // ARouter resolves this path string and starts its target with the bundle's
                // entries as extras.
                ARouter.getInstance().build("/coal/FillFormActivity").with(bundle).navigation();
            }
        });
        return adapter;
    }


    @FragmentScope
    @Provides
    List<NoBurnFormListVO.DataBean> provideDataList() {
        // A new empty list. Fragment scope makes the adapter and other injection sites receive
        // this same instance.
        return new ArrayList<>();
    }


    @FragmentScope
    @Provides
    HomeContract.Model provideHomeModel(HomeModel model) {
        return model;
    }

    @FragmentScope
    @Provides
    int providePageSize() {
        // Thirty items per page. It is bound as an unqualified int, so any other unqualified int
        // binding in this graph would conflict.
        return 30;
    }
}
