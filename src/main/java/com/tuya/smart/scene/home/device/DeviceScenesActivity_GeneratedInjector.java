/*
 * Lets the Hilt component fill the injected fields of a DeviceScenesActivity.
 */
package com.tuya.smart.scene.home.device;

public interface DeviceScenesActivity_GeneratedInjector {
  void injectDeviceScenesActivity(DeviceScenesActivity deviceScenesActivity);
}
