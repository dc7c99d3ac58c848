// Stands in for the vendor family bundle's business API: whether a home is the default one made for the user.
package com.tuya.smart.family.api;

public interface IDefaultFamilyLogic {
    boolean isDefaultHome(long homeId, String homeName);
}
