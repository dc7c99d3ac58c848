// Stands in for the vendor SDK's common beans: an on/off data point and the names of its two states.
package com.tuya.smart.commonbiz.bean;

public interface IBoolDpParseBean extends IDpParseBean {
    String getTrueName();

    String getFalseName();
}
