// Stands in for the vendor camera bundle's log helper, writing to the Android log.
package com.tuya.smart.camera.utils;

import android.util.Log;

public final class L {
    private L() {}

    public static void i(String tag, String msg) { Log.i(tag, String.valueOf(msg)); }
}
