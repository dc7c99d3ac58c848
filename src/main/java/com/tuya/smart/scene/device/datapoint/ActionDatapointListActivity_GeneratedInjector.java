/*
 * Lets the Hilt component fill the injected fields of an ActionDatapointListActivity.
 */
package com.tuya.smart.scene.device.datapoint;

public interface ActionDatapointListActivity_GeneratedInjector {
  void injectActionDatapointListActivity(ActionDatapointListActivity actionDatapointListActivity);
}
