// Stands in for the family bundle's API: told the current home once it is known.
package com.tuya.smart.commonbiz.api.family;

public interface OnCurrentFamilyDefaultGetter {
    void onCurrentFamilyInfoGet(long id, String name);
}
