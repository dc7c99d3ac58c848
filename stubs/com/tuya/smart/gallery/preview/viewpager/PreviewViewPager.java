// Stands in for the gallery bundle's preview pager: a ViewPager that lets a zoomed page's multi-touch
// through (the platform pager throws on a pointer it lost while a child handled the gesture).
package com.tuya.smart.gallery.preview.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class PreviewViewPager extends ViewPager {
    public PreviewViewPager(Context context) { super(context); }

    public PreviewViewPager(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
