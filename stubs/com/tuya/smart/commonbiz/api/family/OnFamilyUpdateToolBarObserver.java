// Stands in for the vendor family bundle's observer of the toolbar's family look (told whether the
// user manages the current home).
package com.tuya.smart.commonbiz.api.family;

public interface OnFamilyUpdateToolBarObserver {
    void onUpdate(boolean isManager);
}
