// Stands in for the vendor widget kit: its Fresco image view.
package com.tuya.smart.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

public class TYSimpleDraweeView extends SimpleDraweeView {
    public TYSimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
