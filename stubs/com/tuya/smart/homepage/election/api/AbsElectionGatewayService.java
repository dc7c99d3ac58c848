// Stands in for the vendor gateway-election bundle's API (none configured here): told whether the home page shows the entry.
package com.tuya.smart.homepage.election.api;

import androidx.fragment.app.Fragment;

import com.tuya.smart.api.service.MicroService;
import com.tuya.smart.homepage.api.VisibilityListener;

public abstract class AbsElectionGatewayService extends MicroService {
    public abstract void onElectionGatewayIconVisibilityChange(int visibility);

    public abstract void registerElectionGatewayIconVisibilityListener(VisibilityListener listener);

    public abstract void unregisterElectionGatewayIconVisibilityListener(VisibilityListener listener);

    /** The entry's plugin for that home fragment. */
    public abstract ElectionGatewayApi obtain(Fragment fragment);
}
