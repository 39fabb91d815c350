/*
 * Draws a horizontal divider under RecyclerView rows using the theme's listDivider drawable.
 * getItemOffsets reserves the drawable's height below every item, and onDrawOver paints the
 * divider into that gap over the children, inset 56dp from the left.
 */
package com.ralmedor.commonres.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.utils.ArmsUtils;
import com.ralmedor.commonsdk.core.AppLifecyclesImpl;

public class DividerItemDecoration extends RecyclerView.ItemDecoration  {

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private Drawable mDivider;

    public DividerItemDecoration(Context context) {
        // Resolves listDivider from the context's theme; the TypedArray is recycled once the
        // drawable has been read.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int left = parent.getPaddingLeft() + ArmsUtils.dip2px(AppLifecyclesImpl.context,56); // 56dp，即第一个图片与左边界的距离
        int right = parent.getWidth() - parent.getPaddingRight(); // 减掉右边距
        final int childCount = parent.getChildCount();
        // Stops before the last visible child, so no divider is drawn under it even though space
        // was reserved.
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // Integer division places the divider a fifth of the bottom margin below the child,
            // for example 2px for a 10px margin.
            final int top = child.getBottom() + params.bottomMargin / 5;
            final int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
    }
}
