// Stands in for the vendor smart-home SDK: the service that tells bundles the current home (state in StandInStore).
package com.tuya.smart.commonbiz.bizbundle.family.api;

import com.tuya.smart.api.service.MicroService;
import com.tuya.smart.standin.StandInStore;

public class AbsBizBundleFamilyService extends MicroService {
    /** -1 while no home is chosen. */
    public long getCurrentHomeId() {
        StandInStore s = StandInStore.get();
        synchronized (s) { return s.currentFamilyId; }
    }

    public void shiftCurrentFamily(long familyId, String curName) {
        StandInStore s = StandInStore.get();
        synchronized (s) {
            s.currentFamilyId = familyId;
            s.currentFamilyName = curName;
        }
    }
}
