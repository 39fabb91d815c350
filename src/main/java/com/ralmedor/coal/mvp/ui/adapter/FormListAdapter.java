/*
 * Feeds report records into a RecyclerView through the framework's DefaultAdapter: every row uses
 * one layout whatever its view type, and a FormListHolder fills it from each DataBean. The
 * click-listener override only forwards to the base class.
 */
package com.ralmedor.coal.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.ralmedor.coal.R;
import com.ralmedor.coal.mvp.model.entity.NoBurnFormListVO;
import com.ralmedor.coal.mvp.ui.holder.FormListHolder;

import java.util.List;

/**
 * 秸秆焚烧上報記錄
 */
public class FormListAdapter extends DefaultAdapter<NoBurnFormListVO.DataBean> {
    public FormListAdapter(List<NoBurnFormListVO.DataBean> mInfos) {
        super(mInfos);
    }

    @Override
    public void setOnItemClickListener(DefaultAdapter.OnRecyclerViewItemClickListener onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
    }

    @Override
    public BaseHolder<NoBurnFormListVO.DataBean> getHolder(View v, int viewType) {
        return new FormListHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.coal_item_list;
    }
}
