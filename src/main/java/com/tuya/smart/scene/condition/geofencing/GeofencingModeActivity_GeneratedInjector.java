/*
 * Declares the method through which Hilt injects dependencies into GeofencingModeActivity.
 */
package com.tuya.smart.scene.condition.geofencing;

public interface GeofencingModeActivity_GeneratedInjector {
  void injectGeofencingModeActivity(GeofencingModeActivity geofencingModeActivity);
}
