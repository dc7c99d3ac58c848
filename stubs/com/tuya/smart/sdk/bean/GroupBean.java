// Stands in for the vendor smart-home SDK: a device group (no member is called).
package com.tuya.smart.sdk.bean;

public class GroupBean {
}
