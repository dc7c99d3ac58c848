// Stands in for the family bundle's service API (the bundle is not here; no service is configured for it).
package com.tuya.smart.commonbiz.api.family;

import com.tuya.smart.api.service.MicroService;

public abstract class AbsFamilyService extends MicroService {
    public abstract IHomeProxy getHomeProxy();
}
