// Stands in for the vendor UI kit's pull-to-refresh layout: holds its target view; a downward drag
// from the target's top past the final drag offset (or the layout's height) starts a refresh and
// tells the listener; load-more is only a flag here, as no caller loads more.
package com.tuya.smart.uispecs.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeToLoadLayout extends FrameLayout {
    public interface OnRefreshListener {
        void onRefresh();
    }

    private View targetView;
    private boolean refreshEnabled = true, loadMoreEnabled = true, refreshing;
    private int refreshFinalDragOffset;
    private OnRefreshListener onRefreshListener;
    private float downY = Float.NaN;

    public SwipeToLoadLayout(Context context) { super(context); }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setTargetView(View view) { targetView = view; }

    public void setRefreshEnabled(boolean enable) { refreshEnabled = enable; }

    public boolean isRefreshEnabled() { return refreshEnabled; }

    public void setLoadMoreEnabled(boolean enable) { loadMoreEnabled = enable; }

    public boolean isLoadMoreEnabled() { return loadMoreEnabled; }

    public void setRefreshFinalDragOffset(int offset) { refreshFinalDragOffset = offset; }

    public int getRefreshFinalDragOffset() { return refreshFinalDragOffset; }

    public void setOnRefreshListener(OnRefreshListener listener) { onRefreshListener = listener; }

    public boolean isRefreshing() { return refreshing; }

    public void setRefreshing(boolean refreshing) {
        boolean start = refreshing && !this.refreshing;
        this.refreshing = refreshing;
        if (start && onRefreshListener != null) onRefreshListener.onRefresh();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && canPull() && ev.getY() > downY;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return canPull();
            case MotionEvent.ACTION_UP:
                float distance = ev.getY() - downY;
                downY = Float.NaN;
                int needed = refreshFinalDragOffset > 0 ? refreshFinalDragOffset : getHeight();
                if (canPull() && distance >= needed) setRefreshing(true);
                return true;
            default:
                return true;
        }
    }

    private boolean canPull() {
        return refreshEnabled && !refreshing && (targetView == null || !targetView.canScrollVertically(-1));
    }
}
