/*
 * Declares the hook Hilt calls to inject WeatherListActivity's dependencies.
 */
package com.tuya.smart.scene.condition.weather;

public interface WeatherListActivity_GeneratedInjector {
  void injectWeatherListActivity(WeatherListActivity weatherListActivity);
}
