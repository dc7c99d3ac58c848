/*
 * Lets the Hilt component fill the injected fields of a DeviceValueTypeFragment.
 */
package com.tuya.smart.scene.device.datapoint.detail;

public interface DeviceValueTypeFragment_GeneratedInjector {
  void injectDeviceValueTypeFragment(DeviceValueTypeFragment deviceValueTypeFragment);
}
