/*
 * Registers GeofencingModeViewModel with Hilt's view-model lookup. BindsModule puts the view model
 * into a map keyed by its fully qualified class name, and KeyModule adds the same name to a set of
 * strings.
 */
package com.tuya.smart.scene.condition.geofencing;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GeofencingModeViewModel_HiltModules {
  private GeofencingModeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match the string in KeyModule.provide exactly, or the map entry and the key
     * set disagree.
     */
    @Binds
    @IntoMap
    @StringKey("com.tuya.smart.scene.condition.geofencing.GeofencingModeViewModel")
    public abstract ViewModel binds(GeofencingModeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.tuya.smart.scene.condition.geofencing.GeofencingModeViewModel";
    }
  }
}
