/*
 * Lets the Hilt component fill the injected fields of a DeviceCalTypeActivity.
 */
package com.tuya.smart.scene.device.datapoint.detail;

public interface DeviceCalTypeActivity_GeneratedInjector {
  void injectDeviceCalTypeActivity(DeviceCalTypeActivity deviceCalTypeActivity);
}
