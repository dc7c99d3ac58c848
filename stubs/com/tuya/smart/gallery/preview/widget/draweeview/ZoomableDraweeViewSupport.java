// Stands in for the gallery bundle's zoomable Drawee view: a Drawee view drawn through its zoom
// controller's transform; pinch zooms, a drag moves the zoomed image, taps go to the tap listener.
package com.tuya.smart.gallery.preview.widget.draweeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.view.GenericDraweeView;

public class ZoomableDraweeViewSupport extends GenericDraweeView {
    private final AbstractAnimatedZoomableController zoomableController = AbstractAnimatedZoomableController.newInstance();
    private final ScaleGestureDetector scaleDetector;
    private GestureDetector tapDetector;
    private boolean allowTouchInterceptionWhileZoomed = true;
    private boolean longpressEnabled = true;
    private float lastX, lastY;

    public ZoomableDraweeViewSupport(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomableController.zoomToPoint(zoomableController.getScaleFactor() * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                invalidate();
                return true;
            }
        });
    }

    public AbstractAnimatedZoomableController getZoomableController() { return zoomableController; }

    public void setAllowTouchInterceptionWhileZoomed(boolean allow) { allowTouchInterceptionWhileZoomed = allow; }

    public void setIsLongpressEnabled(boolean enabled) {
        longpressEnabled = enabled;
        if (tapDetector != null) tapDetector.setIsLongpressEnabled(enabled);
    }

    public void setTapListener(GestureDetector.SimpleOnGestureListener listener) {
        tapDetector = new GestureDetector(getContext(), listener);
        tapDetector.setIsLongpressEnabled(longpressEnabled);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        zoomableController.setViewBounds(new RectF(0, 0, w, h));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saved = canvas.save();
        canvas.concat(zoomableController.getTransform());
        super.onDraw(canvas);
        canvas.restoreToCount(saved);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (tapDetector != null) tapDetector.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        boolean zoomed = zoomableController.getScaleFactor() > 1f;
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && zoomed && !scaleDetector.isInProgress()) {
            zoomableController.translateBy(event.getX() - lastX, event.getY() - lastY);
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        if (zoomed && !allowTouchInterceptionWhileZoomed && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        super.onTouchEvent(event);
        return true;
    }
}
