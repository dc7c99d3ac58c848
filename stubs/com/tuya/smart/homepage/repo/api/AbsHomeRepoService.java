// Stands in for the home bundle's repository service API (its implementation, HomeRepoService, is the bundle's).
package com.tuya.smart.homepage.repo.api;

import com.tuya.smart.api.service.MicroService;

public abstract class AbsHomeRepoService extends MicroService {
    public abstract IHomeDeviceCoreProxy getDeviceCoreProxy();
}
