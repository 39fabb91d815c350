// Stand-in for SmartRefreshLayout 1.x: wraps one content view; pulling down at its top refreshes, pulling up at
// its end loads more (unless load-more is off or there is no more data). A header and a footer line show the state.
// As in 1.1.0, finishLoadMoreWithNoMoreData() during a load sets "no more data" only after the footer has closed,
// so a setNoMoreData(false) right after it does not undo it.
package com.scwang.smartrefresh.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A pull is judged on release. A drag past the touch slop, with nothing left to scroll that way,
 * starts a refresh or a load. No new pull starts until the matching finish call returns the state
 * to NONE.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private static final int NONE = 0, REFRESHING = 1, LOADING = 2;
    private final TextView header;
    private final TextView footer;
    private final int touchSlop;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private int state = NONE;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = line(context, "正在刷新...");
        footer = line(context, "正在加载...");
        addView(header, 0);
    }

    private static TextView line(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setVisibility(GONE);
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The constructor put the header at index 0, so the inflated content is child 1. It takes
        // all spare height by weight, with the footer added after it.
        getChildAt(1).setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(footer);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pull(ev.getY() - downY) != NONE;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && pull(ev.getY() - downY) != NONE) {
            state = pull(ev.getY() - downY);
            if (state == REFRESHING) {
                header.setVisibility(VISIBLE);
                refreshListener.onRefresh(this);
            } else {
                footer.setText("正在加载...");
                footer.setVisibility(VISIBLE);
                loadMoreListener.onLoadMore(this);
            }
        }
        return true;
    }

    /** What a drag of dy would start: REFRESHING, LOADING or NONE. */
    private int pull(float dy) {
        View content = getChildAt(1);
        if (state != NONE) {
            return NONE;
        }
        if (dy > touchSlop && !content.canScrollVertically(-1)) {
            return REFRESHING;
        }
        if (dy < -touchSlop && !content.canScrollVertically(1) && enableLoadMore && !noMoreData) {
            return LOADING;
        }
        return NONE;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void finishRefresh(boolean success) {
        if (state == REFRESHING) {
            state = NONE;
            header.setVisibility(GONE);
        }
    }

    public void finishLoadMore(boolean success) {
        if (state == LOADING) {
            state = NONE;
            footer.setVisibility(GONE);
        }
    }

    public void finishLoadMoreWithNoMoreData() {
        if (state == LOADING) {
            post(() -> {
                state = NONE;
                setNoMoreData(true);
            });
        } else {
            setNoMoreData(true);
        }
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (noMoreData) {
            footer.setText("没有更多数据了");
        }
        footer.setVisibility(noMoreData || state == LOADING ? VISIBLE : GONE);
    }
}
