// Stands in for the vendor theme bundle's dynamic-drawable service (found by interface; none is
// registered in the stand-in's service table, so the plain resource is used).
package com.tuya.smart.theme.dynamic.resource.api;

import android.net.Uri;

import com.tuya.smart.api.service.MicroService;

public abstract class AbsDynamicDrawableService extends MicroService {
    /** The URI of the themed replacement of drawable [resId], or null to keep the resource. */
    public abstract Uri swapRes2Uri(int resId);
}
