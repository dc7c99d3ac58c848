// Stands in for the vendor relation bundle's service API: the current home (its id). None is registered.
package com.tuya.smart.commonbiz.relation.api;

import com.tuya.smart.api.service.MicroService;

public abstract class AbsRelationService extends MicroService {
    public abstract long getCurrentGid();
}
