/*
 * Gives DefaultAdapter one row layout and a GridManDetailListItemHolder for every item, so all
 * rows look alike and the holder turns each GridManVO.DataBean into views; the view type is never
 * used.
 */
package com.ralmedor.coal.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.ralmedor.coal.R;
import com.ralmedor.coal.mvp.model.entity.GridManVO;
import com.ralmedor.coal.mvp.ui.holder.GridManDetailListItemHolder;

import java.util.List;

public class GridManDetailListAdapter extends DefaultAdapter<GridManVO.DataBean> {
    public GridManDetailListAdapter(List<GridManVO.DataBean> mInfos) {
        super(mInfos);
    }

    @Override
    public BaseHolder<GridManVO.DataBean> getHolder(View v, int viewType) {
        return new GridManDetailListItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.coal_item_grid_man_detail;
    }
}
