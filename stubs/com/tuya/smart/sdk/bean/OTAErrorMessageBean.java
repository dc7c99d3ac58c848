// Stands in for the vendor smart-home SDK: details of a firmware upgrade failure (only its type is used).
package com.tuya.smart.sdk.bean;

public class OTAErrorMessageBean {
}
