/*
 * Lets the Hilt component fill the injected fields of a DeviceConditionDetailActivity.
 */
package com.tuya.smart.scene.device.datapoint.detail;

public interface DeviceConditionDetailActivity_GeneratedInjector {
  void injectDeviceConditionDetailActivity(DeviceConditionDetailActivity deviceConditionDetailActivity);
}
