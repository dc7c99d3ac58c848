/*
 * Registers SceneSortViewModel with Hilt: BindsModule puts the instance into a ViewModel map under
 * its fully qualified class name, and KeyModule adds that same name to a string set.
 */
package com.tuya.smart.scene.home.sort;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SceneSortViewModel_HiltModules {
  private SceneSortViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay identical to the string KeyModule.provide returns, since both name one
     * class.
     */
    @Binds
    @IntoMap
    @StringKey("com.tuya.smart.scene.home.sort.SceneSortViewModel")
    public abstract ViewModel binds(SceneSortViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class name to Hilt's ViewModel key set.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.tuya.smart.scene.home.sort.SceneSortViewModel";
    }
  }
}
