/*
 * Lets the Hilt component fill the injected fields of a ConditionDatapointListActivity.
 */
package com.tuya.smart.scene.device.datapoint;

public interface ConditionDatapointListActivity_GeneratedInjector {
  void injectConditionDatapointListActivity(ConditionDatapointListActivity conditionDatapointListActivity);
}
