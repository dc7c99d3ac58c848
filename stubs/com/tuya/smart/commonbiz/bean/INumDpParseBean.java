// Stands in for the vendor SDK's common beans: a numeric data point as a quick control parses it.
package com.tuya.smart.commonbiz.bean;

public interface INumDpParseBean {
    String getName();

    Object getCurDpValue();
}
