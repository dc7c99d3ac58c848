// Stands in for the vendor base utils' size helper: dp to pixels on the context's screen.
package com.tuya.smart.base.utils;

import android.content.Context;

public final class TYSizeUtils {
    private TYSizeUtils() {}

    public static float dip2pxF(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
