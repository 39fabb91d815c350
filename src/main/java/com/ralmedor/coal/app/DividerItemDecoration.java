/*
 * Draws the theme's list divider under every visible row except the list's last item, inset 42 dp
 * from the left edge. It also reserves space for the divider below each row. The drawable is read
 * once in the constructor and shared by all rows.
 */
package com.ralmedor.coal.app;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.utils.ArmsUtils;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    private Drawable mDivider;

    public DividerItemDecoration(Context context) {
        // Reads android:listDivider from the context's theme. The TypedArray is recycled right
        // after use, as the API requires.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // The left padding plus 42 dp converted to pixels.
        final int left = parent.getPaddingLeft()+ ArmsUtils.dip2px(AppLifecyclesImpl.context, 42);
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        // The last item of the list gets no line below it; every other row on screen does.
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) {
                continue;
            }
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin / 5;
            final int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item, the last one included, gets bottom space equal to the divider height, even
        // though no line is drawn under the last.
        outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
    }
}
