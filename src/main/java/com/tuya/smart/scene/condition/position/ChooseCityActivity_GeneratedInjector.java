/*
 * Declares the hook Hilt calls to inject ChooseCityActivity's dependencies.
 */
package com.tuya.smart.scene.condition.position;

public interface ChooseCityActivity_GeneratedInjector {
  void injectChooseCityActivity(ChooseCityActivity chooseCityActivity);
}
