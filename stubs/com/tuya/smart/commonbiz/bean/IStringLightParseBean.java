// Stands in for the vendor SDK's common beans: a light's colour data point (hex text: hue, saturation, value).
package com.tuya.smart.commonbiz.bean;

public interface IStringLightParseBean extends IDpParseBean {
}
