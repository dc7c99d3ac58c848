// Stands in for the vendor home bundle's activation-tip repository: a home's devices still waiting to be activated
// (their meta's "activated" is false; the stand-in's devices carry no meta, so none waits).
package com.tuya.smart.homepage.activationtip.repo;

import com.tuya.smart.homepage.activationtip.api.IDeviceDataSource;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class UnActivationDeviceRepository {
    private static UnActivationDeviceRepository instance;
    private final IDeviceDataSource source;

    private UnActivationDeviceRepository(IDeviceDataSource source) {
        this.source = source;
    }

    public static synchronized UnActivationDeviceRepository getInstance(IDeviceDataSource source) {
        if (instance == null) instance = new UnActivationDeviceRepository(source);
        return instance;
    }

    public static synchronized void destoryInstance() {
        instance = null;
    }

    public List<DeviceBean> getHomeDeviceList(long homeId) {
        List<DeviceBean> waiting = new ArrayList<>();
        List<DeviceBean> devices = source.getHomeDeviceList(homeId);
        if (devices == null) return waiting;
        for (DeviceBean d : devices) {
            Map<String, Object> meta = d.getMeta();
            if (meta != null && Boolean.FALSE.equals(meta.get("activated"))) waiting.add(d);
        }
        return waiting;
    }
}
