/*
 * Hilt modules that register SceneDashboardDPCViewModel: BindsModule puts it into a ViewModel map,
 * and KeyModule adds the matching key string to a string set, both using the same fully qualified
 * class name.
 */
package com.tuya.smart.scene.home.dashboard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings("nullness:initialization.static.field.uninitialized")
public final class SceneDashboardDPCViewModel_HiltModules {
  private SceneDashboardDPCViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey must equal the string KeyModule.provide() returns, or the map entry and the
     * key-set entry stop matching.
     */
    @Binds
    @IntoMap
    @StringKey("com.tuya.smart.scene.home.dashboard.SceneDashboardDPCViewModel")
    public abstract ViewModel binds(SceneDashboardDPCViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.tuya.smart.scene.home.dashboard.SceneDashboardDPCViewModel";
    }
  }
}
