// Stands in for the gallery bundle's zoom controller: the transform (scale and offset) of a zoomable
// Drawee view, kept between its minimum and maximum scale and inside the view (changes are not animated).
package com.tuya.smart.gallery.preview.widget.draweeview;

import android.graphics.Matrix;
import android.graphics.RectF;

public abstract class AbstractAnimatedZoomableController {
    private final Matrix transform = new Matrix();
    private final RectF viewBounds = new RectF();
    private float minScaleFactor = 1f;
    private float maxScaleFactor = 2f;

    /** A controller with the default limits. */
    public static AbstractAnimatedZoomableController newInstance() {
        return new AbstractAnimatedZoomableController() {};
    }

    public void setMaxScaleFactor(float maxScaleFactor) { this.maxScaleFactor = maxScaleFactor; }

    public float getMaxScaleFactor() { return maxScaleFactor; }

    public float getScaleFactor() {
        float[] values = new float[9];
        transform.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public Matrix getTransform() { return transform; }

    public void setViewBounds(RectF bounds) { viewBounds.set(bounds); }

    /** Scales (within the limits) about a point of the view, so that point stays where it is. */
    public void zoomToPoint(float scale, float viewX, float viewY) {
        float target = Math.max(minScaleFactor, Math.min(maxScaleFactor, scale));
        float by = target / getScaleFactor();
        transform.postScale(by, by, viewX, viewY);
        limitTranslation();
    }

    /** Moves the zoomed image, no further than its edges. */
    public void translateBy(float dx, float dy) {
        transform.postTranslate(dx, dy);
        limitTranslation();
    }

    public void reset() { transform.reset(); }

    private void limitTranslation() {
        RectF image = new RectF(viewBounds);
        transform.mapRect(image);
        float dx = 0, dy = 0;
        if (image.left > viewBounds.left) dx = viewBounds.left - image.left;
        else if (image.right < viewBounds.right) dx = viewBounds.right - image.right;
        if (image.top > viewBounds.top) dy = viewBounds.top - image.top;
        else if (image.bottom < viewBounds.bottom) dy = viewBounds.bottom - image.bottom;
        transform.postTranslate(dx, dy);
    }
}
