/*
 * Maps a business-line code to a device-list repository. Only BUSINESS_LINE_HOME (0) is handled,
 * giving the HomeDevListRepo singleton. factoryDeviceCore asks that same singleton for its core
 * proxy.
 */
package com.tuya.smart.homepage.repo.provider;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.homepage.repo.api.IDevListRepo;
import com.tuya.smart.homepage.repo.api.IHomeDeviceCoreProxy;
import com.tuya.smart.homepage.repo.api.impl.HomeDevListRepo;

@Deprecated
public class RepoFactory {

    private static final String TAG = "RepoFactory";

    public static final int BUSINESS_LINE_HOME = 0;

    public static IDevListRepo factory(int businessLine) {
        switch (businessLine) {
            case BUSINESS_LINE_HOME:
                return HomeDevListRepo.getInstance();
            default:
                // Any other code only logs a warning, so callers must expect null.
                L.w(TAG, "Not support for business line: " + businessLine);
                return null;
        }
    }

    public static IHomeDeviceCoreProxy factoryDeviceCore() {
        return HomeDevListRepo.getInstance().getHomeDeviceCoreProxy();
    }
}
