// Stands in for the vendor home bundle's activation-tip API: told that a home's detail changed.
package com.tuya.smart.homepage.activationtip.api;

public interface IFamilyDetailCallback {
    void onFamilyDetailChange(long homeId);
}
