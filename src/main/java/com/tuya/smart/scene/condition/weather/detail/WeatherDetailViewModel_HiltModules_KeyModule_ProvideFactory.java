/*
 * Hands the view model's key string to Dagger by delegating to KeyModule.provide, and shares one
 * factory held in a lazily loaded holder class.
 */
package com.tuya.smart.scene.condition.weather.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WeatherDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WeatherDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide returns null, so the key set never receives a
    // null entry.
    return Preconditions.checkNotNullFromProvides(WeatherDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WeatherDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WeatherDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
