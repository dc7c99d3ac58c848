/*
 * Declares one method through which Dagger injects members into a WeatherEnumFragment.
 */
package com.tuya.smart.scene.condition.weather.detail;

public interface WeatherEnumFragment_GeneratedInjector {
  void injectWeatherEnumFragment(WeatherEnumFragment weatherEnumFragment);
}
