// Stands in for the vendor smart-home SDK: start of its extension modules.
package com.tuya.smart.optimus.sdk;

import android.content.Context;

import com.tuya.smart.standin.StandInStore;

public final class TuyaOptimusSdk {
    private TuyaOptimusSdk() {}

    public static void init(Context context) {
        StandInStore.get().optimusStarted = true;
    }
}
