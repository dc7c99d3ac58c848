// Stands in for the vendor UI kit's seek bar with a coloured track (the platform's seek bar).
package com.tuya.smart.uispecs.component.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class ColorSeekBar extends SeekBar {
    public ColorSeekBar(Context context) {
        super(context);
    }

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
