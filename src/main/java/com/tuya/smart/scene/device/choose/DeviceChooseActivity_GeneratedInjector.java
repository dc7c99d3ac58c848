/*
 * Lets the Hilt component fill the injected fields of a DeviceChooseActivity.
 */
package com.tuya.smart.scene.device.choose;

public interface DeviceChooseActivity_GeneratedInjector {
  void injectDeviceChooseActivity(DeviceChooseActivity deviceChooseActivity);
}
