// Stands in for the vendor smart-home SDK: a device business property (no member is called).
package com.tuya.smart.home.sdk.bean;

public class DeviceBizPropBean {
}
