/*
 * One-method interface through which an implementing class supplies an ActionDeviceLoadingFragment
 * with its injected members.
 */
package com.tuya.smart.scene.device.datapoint;

public interface ActionDeviceLoadingFragment_GeneratedInjector {
  void injectActionDeviceLoadingFragment(ActionDeviceLoadingFragment actionDeviceLoadingFragment);
}
