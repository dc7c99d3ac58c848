// Stands in for the vendor smart-home SDK: the statistics service bundles send events to (none is registered here).
package com.tuya.smart.statapi;

import com.tuya.smart.api.service.MicroService;

import java.util.Map;

public abstract class StatService extends MicroService {
    public abstract void event(String eventId, Map<String, String> params);
}
