// Stands in for the home bundle's guide-mask service API (found by interface through MicroContext).
package com.tuya.smart.homepage.mask.api;

import androidx.fragment.app.Fragment;

import com.tuya.smart.api.service.MicroService;

public abstract class AbsGuideService extends MicroService {
    public abstract GuideApi obtain(Fragment fragment);
}
