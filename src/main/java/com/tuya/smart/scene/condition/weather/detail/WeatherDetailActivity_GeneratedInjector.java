/*
 * Declares one method through which Dagger injects members into a WeatherDetailActivity.
 */
package com.tuya.smart.scene.condition.weather.detail;

public interface WeatherDetailActivity_GeneratedInjector {
  void injectWeatherDetailActivity(WeatherDetailActivity weatherDetailActivity);
}
