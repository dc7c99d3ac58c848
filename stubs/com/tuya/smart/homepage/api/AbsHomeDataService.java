// Stands in for the vendor home bundle's API: keeps the home page's data API while the home lives.
package com.tuya.smart.homepage.api;

import androidx.lifecycle.LifecycleOwner;

import com.tuya.smart.api.service.MicroService;

public abstract class AbsHomeDataService extends MicroService {
    public abstract void onHomeCreated(LifecycleOwner lifecycleOwner, IHomeDataApi homeDataApi);

    public abstract IHomeDataApi getHomeDataApi();
}
