// Stands in for the vendor SDK's common beans: a device's data point as a quick control parses it.
package com.tuya.smart.commonbiz.bean;

public interface IDpParseBean {
    String getDpId();

    /** The schema type: "bool", "value", "enum", "string". */
    String getType();

    String getName();

    Object getCurDpValue();
}
