// Stands in for the vendor SDK's common beans: a device's data points as its quick controls parse them.
package com.tuya.smart.commonbiz.bean;

import java.util.List;

public interface IClientParseBean {
    List<IDpParseBean> getDpParseBeanList();
}
