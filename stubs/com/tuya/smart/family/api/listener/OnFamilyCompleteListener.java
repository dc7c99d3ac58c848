// Stands in for the vendor family bundle's API: told that a home's information was completed (its name, place and rooms).
package com.tuya.smart.family.api.listener;

import java.util.List;

public interface OnFamilyCompleteListener {
    void onComplete(long familyId, String name, double latitude, double longitude, String address, List<String> rooms);
}
