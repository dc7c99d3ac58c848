// Stands in for the vendor smart-home SDK: a room (no member is called).
package com.tuya.smart.home.sdk.api;

public interface ITuyaRoom {
}
