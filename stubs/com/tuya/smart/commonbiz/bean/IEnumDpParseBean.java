// Stands in for the vendor SDK's common beans: a data point of one value out of a range, and each value's name.
package com.tuya.smart.commonbiz.bean;

import java.util.List;

public interface IEnumDpParseBean extends IDpParseBean {
    List<String> getRange();

    List<String> getRangeNames();
}
