package com.tuya.smart.scene.device.datapoint;

/**
 * Single injection hook for this activity, called with the instance to populate.
 */
public interface ConditionDatapointListActivity_GeneratedInjector {
  void injectConditionDatapointListActivity(ConditionDatapointListActivity conditionDatapointListActivity);
}
