// Stands in for the vendor ui-spec kit's seek bar: a value from min to max in steps, with a
// listener told whether the user moved it.
package com.tuya.smart.uispecs.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SeekBar extends FrameLayout {
    public interface OnProgressChangeListener {
        void onProgressChanged(SeekBar seekBar, int value, boolean fromUser);

        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);
    }

    private final android.widget.SeekBar bar;
    private OnProgressChangeListener listener;
    private int min, max = 100, step = 1, progressType;
    private boolean indicatorPopupEnabled = true;

    public SeekBar(Context context) { this(context, null); }

    public SeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        bar = new android.widget.SeekBar(context);
        addView(bar);
        bar.setOnSeekBarChangeListener(new android.widget.SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) listener.onProgressChanged(SeekBar.this, getProgress(), fromUser);
            }

            @Override
            public void onStartTrackingTouch(android.widget.SeekBar seekBar) {
                if (listener != null) listener.onStartTrackingTouch(SeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(android.widget.SeekBar seekBar) {
                if (listener != null) listener.onStopTrackingTouch(SeekBar.this);
            }
        });
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) { this.listener = listener; }

    public boolean isIndicatorPopupEnabled() { return indicatorPopupEnabled; }

    public void setIndicatorPopupEnabled(boolean enabled) { indicatorPopupEnabled = enabled; }

    public int getProgressType() { return progressType; }

    public void setProgressType(int type) { progressType = type; }

    public int getMin() { return min; }

    public void setMin(int min) {
        this.min = min;
        updateRange();
    }

    public int getMax() { return max; }

    public void setMax(int max) {
        this.max = max;
        updateRange();
    }

    public int getStep() { return step; }

    public void setStep(int step) {
        this.step = step <= 0 ? 1 : step;
        updateRange();
    }

    public int getProgress() { return min + bar.getProgress() * step; }

    public void setProgress(int value, boolean animate) {
        bar.setProgress((Math.max(min, Math.min(max, value)) - min) / step);
    }

    private void updateRange() {
        int value = getProgress();
        bar.setMax(Math.max(0, (max - min) / step));
        setProgress(value, false);
    }
}
