// Stands in for the vendor family bundle's API: told of the current home's changes (a switch, a rename, its
// removal, no home left, the homes available).
package com.tuya.smart.commonbiz.api.family;

import com.tuya.smart.home.sdk.bean.HomeBean;

import java.util.List;

public interface OnFamilyChangeExObserver2 {
    void onFamilyShift(long familyId, String familyName);

    void onNotifyNoneFamily();

    void onNotifyNoneFamily(boolean whenFamilyRemove);

    void onCurrentFamilyRemoved(long familyId, String familyName, boolean byCurrentUser);

    void onNotifyAvailableFamiliesChanged(List<HomeBean> families, HomeBean currentHome);

    void onCurrentFamilyNameChanged(String familyName);
}
