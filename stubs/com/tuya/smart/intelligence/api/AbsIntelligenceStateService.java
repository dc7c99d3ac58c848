// Stands in for the vendor intelligence bundle's API (none configured here): refreshes the smart scenes' state.
package com.tuya.smart.intelligence.api;

import com.tuya.smart.api.service.MicroService;

public abstract class AbsIntelligenceStateService extends MicroService {
    public abstract void refresh(Runnable done);
}
