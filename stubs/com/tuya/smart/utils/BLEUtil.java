// Stands in for the vendor SDK's Bluetooth helper: whether the phone's Bluetooth is on (the stand-in store's).
package com.tuya.smart.utils;

import android.content.Context;

import com.tuya.smart.standin.StandInStore;

public final class BLEUtil {
    private BLEUtil() {}

    public static boolean checkBLEEnabled(Context context) {
        StandInStore s = StandInStore.get();
        synchronized (s) { return s.bluetoothOn; }
    }
}
