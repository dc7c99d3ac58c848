package com.tuya.smart.scene.device.choose;

/**
 * Single injection hook for this activity, called with the instance to populate.
 */
public interface DeviceChooseActivity_GeneratedInjector {
  void injectDeviceChooseActivity(DeviceChooseActivity deviceChooseActivity);
}
