// Stands in for the vendor pairing bundle: activates devices already in a home that wait for it (the stand-in's
// devices are active once paired, so there is nothing left to do) and then calls back.
package com.tuya.smart.activator.plug.mesosphere;

import android.app.Activity;

import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

public final class DeviceActivatorManager {
    public interface OnActivatorFinish {
        void onFinish();
    }

    public void startActivator(Activity activity, List<DeviceBean> devices, OnActivatorFinish finish) {
        if (finish != null) activity.runOnUiThread(finish::onFinish);
    }
}
