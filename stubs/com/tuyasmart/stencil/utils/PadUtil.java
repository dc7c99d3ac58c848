// Stands in for the vendor UI kit's tablet check: a screen at least 600dp wide at its narrowest.
package com.tuyasmart.stencil.utils;

import com.tuya.smart.api.MicroContext;

public final class PadUtil {
    private PadUtil() {}

    public static boolean isPad() {
        return MicroContext.getApplication().getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
