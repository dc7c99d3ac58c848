// Stands in for the vendor family bundle's API: told when the current home switches.
package com.tuya.smart.commonbiz.api.family;

public interface OnFamilyChangeObserver {
    void onFamilyShift(long familyId, String familyName);
}
