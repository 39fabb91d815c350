/*
 * Shows a list of map points of interest with a single radio selection, where row 0 is a heading
 * and later rows are addresses. The selected index lives in selectPosition, which starts at 1 and
 * is reset to 1 whenever a new list is set. Each row click stores that row's index and redraws
 * every row through notifyDataSetChanged. It then passes the index to the optional item-click
 * listener, and callers read the current choice back with getSelectPositon.
 */
package com.ralmedor.coal.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.ralmedor.coal.R;
import com.ralmedor.coal.mvp.ui.OnItemClickListener;

import java.util.List;

/**
 * 地址列表adapter，第0项为“附近”标题，其余为可选地址
 */
public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.MyHolder> {

    private List<PoiItem> mList;
    private Context mContext;
    /**
     * Index of the checked row, defaulting to 1 (the first address) because row 0 is the heading;
     * if the list holds only the heading, no row matches and nothing is checked.
     */
    private int selectPosition = 1;


    // 条目点击事件
    private OnItemClickListener mOnItemClickLisenter;

    public AddressAdapter(Context context, List<PoiItem> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setList(List<PoiItem> list) {
        this.mList = list;
        selectPosition = 1;//重置默认为1，不默认选中第一项的附近title
        notifyDataSetChanged();
    }

    /**
     * 设置选择地址项
     *
     * @param selectPosition
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    /**
     * 获取选择的地址当前position
     *
     * @return
     */
    public int getSelectPositon() {
        return selectPosition;
    }

    public void setOnItemClickLisenter(OnItemClickListener lisenter) {
        this.mOnItemClickLisenter = lisenter;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.coal_item_address_info, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder viewHolder, int i) {
        // Binds the position into the tag so the click handler uses the index this row view was
        // most recently bound to, even after the holder is recycled for another position.
        viewHolder.itemView.setTag(i);//设置position到Tag，以免position乱乱的
        PoiItem info = mList.get(i);
        if (i == selectPosition) {//选择项
            viewHolder.radioButton.setChecked(true);
        } else {
            viewHolder.radioButton.setChecked(false);
        }

        // Address rows show a title, a detail line built from area name plus snippet, and a
        // visible radio button; the heading hides both the detail line and the radio.
        if (i != 0) {
            viewHolder.mTvTitle.setText(info.getTitle());//设置名称
            viewHolder.mTvTitle.setTextColor(mContext.getResources().getColor(R.color.public_main_text_black));
            viewHolder.mTvMessage.setVisibility(View.VISIBLE);
            viewHolder.radioButton.setVisibility(View.VISIBLE);
            viewHolder.mTvMessage.setText(info.getAdName() + info.getSnippet());//设置详细地址
        } else {
            // Every occurrence of the suffix word is removed before it is appended once, so a
            // title that already ends with it is not doubled, e.g. "X" and "X附近" both show as
            // "X附近".
            viewHolder.mTvTitle.setText(info.getTitle().replace("附近", "") + "附近");//设置名称
            viewHolder.mTvTitle.setTextColor(mContext.getResources().getColor(R.color.public_sub_text_black));
            viewHolder.mTvMessage.setVisibility(View.GONE);
            viewHolder.radioButton.setVisibility(View.GONE);
        }
        // Clicking any row, the heading included, makes it the selection and redraws the whole
        // list before the listener hears of it.
        viewHolder.itemView.setOnClickListener(v -> {
            int position = (int) viewHolder.itemView.getTag();
            setSelectPosition(position);//触发地址列表选中radioButton

            if (mOnItemClickLisenter != null) {
                mOnItemClickLisenter.onItemClick(position);
            }

        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before data arrives.
        return mList == null ? 0 : mList.size();
    }

    /***
     * 地址项ViewHolder
     */
    static class MyHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle;
        TextView mTvMessage;
        RadioButton radioButton;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvMessage = itemView.findViewById(R.id.tv_message);
            radioButton = itemView.findViewById(R.id.radio);
        }

    }
}
