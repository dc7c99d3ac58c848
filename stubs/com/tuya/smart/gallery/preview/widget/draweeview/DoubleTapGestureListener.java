// Stands in for the gallery bundle's double-tap listener: a double tap zooms the view to its maximum
// scale about the tap, or back to the whole image when already zoomed.
package com.tuya.smart.gallery.preview.widget.draweeview;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class DoubleTapGestureListener extends GestureDetector.SimpleOnGestureListener {
    private final ZoomableDraweeViewSupport draweeView;

    public DoubleTapGestureListener(ZoomableDraweeViewSupport draweeView) { this.draweeView = draweeView; }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        AbstractAnimatedZoomableController controller = draweeView.getZoomableController();
        if (controller.getScaleFactor() < controller.getMaxScaleFactor()) controller.zoomToPoint(controller.getMaxScaleFactor(), e.getX(), e.getY());
        else controller.reset();
        draweeView.invalidate();
        return true;
    }
}
