// Stands in for the home bundle's trigger API: told when the home's devices are loaded.
package com.tuya.smart.homepage.trigger.api.listener;

import androidx.fragment.app.FragmentActivity;

public interface DevicesListener {
    void onDevicesReady(FragmentActivity activity);
}
