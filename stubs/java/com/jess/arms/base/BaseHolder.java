// Stand-in for MVPArms' BaseHolder (com.jess.arms.base): a RecyclerView holder bound with ButterKnife, reporting clicks.
package com.jess.arms.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class BaseHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {
    protected OnViewClickListener mOnViewClickListener = null;

    public BaseHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        // MVPArms binds through its ThirdViewUtil, which also auto-sizes the view when AutoLayout
        // is used; this stub always calls ButterKnife directly.
        ButterKnife.bind(this, itemView);
    }

    public abstract void setData(@NonNull T data, int position);

    @Override
    public void onClick(View view) {
        if (mOnViewClickListener != null) {
            mOnViewClickListener.onViewClick(view, this.getPosition());
        }
    }

    public interface OnViewClickListener {
        void onViewClick(View view, int position);
    }

    public void setOnItemClickListener(OnViewClickListener listener) {
        this.mOnViewClickListener = listener;
    }
}
