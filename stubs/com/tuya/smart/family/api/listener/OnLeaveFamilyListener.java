// Stands in for the vendor family bundle's API: told that the user left a home.
package com.tuya.smart.family.api.listener;

public interface OnLeaveFamilyListener {
    void onLeave(long familyId);
}
