/*
 * Lets the Hilt component fill the injected fields of a DeviceChooseFragment.
 */
package com.tuya.smart.scene.device.choose;

public interface DeviceChooseFragment_GeneratedInjector {
  void injectDeviceChooseFragment(DeviceChooseFragment deviceChooseFragment);
}
