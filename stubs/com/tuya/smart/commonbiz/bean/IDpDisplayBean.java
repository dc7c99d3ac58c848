// Stands in for the vendor SDK's common beans: a data point as a device card shows it.
package com.tuya.smart.commonbiz.bean;

public interface IDpDisplayBean {
    String getShowType();

    Object getCurDpValue();
}
