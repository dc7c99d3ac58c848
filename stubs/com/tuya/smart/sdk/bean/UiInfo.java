// Stands in for the vendor smart-home SDK's panel UI description of a device; the scene bundle
// only carries it.
package com.tuya.smart.sdk.bean;

public class UiInfo {
}
