/*
 * Read-only list screen. It takes a list of GridManVO.DataBean items and a title from the
 * launching intent, shows the title in the toolbar, and fills a vertical RecyclerView with divider
 * lines through GridManDetailListAdapter. It injects nothing and loads no data from any other
 * source.
 */
package com.ralmedor.coal.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.ralmedor.coal.R;
import com.ralmedor.coal.mvp.model.entity.GridManVO;
import com.ralmedor.coal.mvp.ui.adapter.GridManDetailListAdapter;
import com.ralmedor.commonres.view.DividerItemDecoration;
import com.ralmedor.commonres.view.MarqueenTextView;

import java.util.ArrayList;

import me.jessyan.autosize.internal.CancelAdapt;

@Route(path = "/coal/GridManDetailListActivity")
public class GridManDetailListActivity extends BaseActivity implements CancelAdapt {
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    String mTitle;
    ArrayList<GridManVO.DataBean> mList;
    @BindView(R.id.public_toolbar_backIcon)
    ImageView publicToolbarBackIcon;
    @BindView(R.id.public_toolbar_back)
    RelativeLayout publicToolbarBack;
    @BindView(R.id.public_toolbar_title)
    MarqueenTextView publicToolbarTitle;
    @BindView(R.id.public_toolbar)
    Toolbar publicToolbar;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The gridManInfoList extra must be a serializable ArrayList of DataBean. The cast is
        // unchecked, so elements of another type only fail later, when they are read as DataBean.
        // A missing extra gives null, which is passed to the adapter unchanged.
        mList = (ArrayList<GridManVO.DataBean>) intent.getSerializableExtra("gridManInfoList");
        mTitle = intent.getStringExtra("title");
        publicToolbarTitle.setText(mTitle);
        // The divider is added before the layout manager and adapter, so rows are drawn with it
        // from the first layout.
        DividerItemDecoration decoration = new DividerItemDecoration(this);
        rvData.addItemDecoration(decoration);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        ArmsUtils.configRecyclerView(rvData, layoutManager);
        // The adapter gets the intent's list itself, so its rows are exactly the items in that
        // list, in the same order.
        GridManDetailListAdapter adapter = new GridManDetailListAdapter(mList);
        rvData.setAdapter(adapter);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.coal_activity_base_list;
    }
}
