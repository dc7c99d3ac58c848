// Stands in for the vendor advertisement bundle's service (found by interface; none is registered
// in the stand-in's service table, so no ad shows).
package com.tuya.smart.advertisement.api;

import android.content.Context;

import com.tuya.smart.advertisement.api.view.IADDialog;
import com.tuya.smart.api.service.MicroService;

public abstract class AbsAdvertisementService extends MicroService {
    /** The ad dialog of the placement [key], or null when it has none. */
    public abstract IADDialog getADDialogView(Context context, String key);
}
