/*
 * Registers WeatherDetailViewModel with Hilt: BindsModule puts it into a string-keyed map of
 * ViewModel bindings, and KeyModule adds the same class name to a set of strings.
 */
package com.tuya.smart.scene.condition.weather.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WeatherDetailViewModel_HiltModules {
  private WeatherDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must equal the string KeyModule provides, since both name the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.tuya.smart.scene.condition.weather.detail.WeatherDetailViewModel")
    public abstract ViewModel binds(WeatherDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.tuya.smart.scene.condition.weather.detail.WeatherDetailViewModel";
    }
  }
}
