// Stands in for the gallery bundle's drag-to-close helper: a vertical drag moves and shrinks the
// content view over a fading parent; let go past the exit distance, the listener closes the screen,
// else the content goes back.
package com.tuya.smart.gallery.preview.tool.util;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class DragCloseHelper {
    public interface OnDragCloseListener {
        boolean intercept();

        void onDragStart();

        void onDragging(float percent);

        void onDragCancel();

        void onDragClose(boolean isShareElementMode);
    }

    private final int touchSlop;
    private boolean shareElementMode;
    private float minScale = 0.4f;
    private int maxExitY = 500;
    private View parentView;
    private View childView;
    private OnDragCloseListener listener;
    private float downX, downY;
    private boolean dragging;
    private boolean multiTouch;

    public DragCloseHelper(Activity activity) {
        touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
    }

    public void setShareElementMode(boolean shareElementMode) { this.shareElementMode = shareElementMode; }

    public void setMinScale(float minScale) { this.minScale = minScale; }

    public void setMaxExitY(int maxExitY) { this.maxExitY = maxExitY; }

    public void setDragCloseViews(View parentView, View childView) {
        this.parentView = parentView;
        this.childView = childView;
    }

    public void setDragCloseListener(OnDragCloseListener listener) { this.listener = listener; }

    /** True when the touch belongs to a drag (the views then get none of it). */
    public boolean handleEvent(MotionEvent event) {
        if (listener != null && listener.intercept() || childView == null || parentView == null || event == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                multiTouch = false;
                return false;
            case MotionEvent.ACTION_POINTER_DOWN:
                multiTouch = true;
                return dragging;
            case MotionEvent.ACTION_MOVE: {
                if (multiTouch) return dragging;
                float dy = event.getRawY() - downY;
                float dx = event.getRawX() - downX;
                if (!dragging && dy > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                    dragging = true;
                    if (listener != null) listener.onDragStart();
                }
                if (!dragging) return false;
                float percent = Math.max(0f, Math.min(1f, dy / maxExitY));
                float scale = Math.max(minScale, 1f - percent * (1f - minScale));
                childView.setTranslationX(dx);
                childView.setTranslationY(Math.max(0f, dy));
                childView.setScaleX(scale);
                childView.setScaleY(scale);
                parentView.setAlpha(1f - percent * 0.8f);
                if (listener != null) listener.onDragging(percent);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (!dragging) return false;
                dragging = false;
                if (event.getActionMasked() == MotionEvent.ACTION_UP && event.getRawY() - downY >= maxExitY) {
                    if (listener != null) listener.onDragClose(shareElementMode);
                } else {
                    childView.setTranslationX(0f);
                    childView.setTranslationY(0f);
                    childView.setScaleX(1f);
                    childView.setScaleY(1f);
                    parentView.setAlpha(1f);
                    if (listener != null) listener.onDragCancel();
                }
                return true;
            }
            default:
                return dragging;
        }
    }
}
