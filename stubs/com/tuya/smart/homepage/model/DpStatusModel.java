// Stands in for the vendor home bundle's model of the home's quick controls: each card's data points as parsed.
package com.tuya.smart.homepage.model;

import com.tuya.smart.commonbiz.bean.IClientParseBean;

public interface DpStatusModel extends IDpStatusModel {
    IClientParseBean getDeviceParseBean(String uiId);
}
