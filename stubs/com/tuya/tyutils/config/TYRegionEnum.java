// Stands in for the vendor utils' region kinds: mainland China or international.
package com.tuya.tyutils.config;

public enum TYRegionEnum {
    MAINLAND, INTERNATION
}
