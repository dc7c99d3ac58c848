// Stands in for the vendor device-list bundle's API: told when a device row's view is created, bound and recycled.
package com.tuya.smart.device.list.api.ui;

import android.view.View;

public interface IDeviceUiListener {
    void onViewCreated(View view);

    void onViewBind(View view);

    void onViewRecycled(View view);
}
