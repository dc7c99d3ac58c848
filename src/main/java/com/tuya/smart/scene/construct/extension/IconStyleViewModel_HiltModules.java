/*
 * Registers IconStyleViewModel with Hilt: BindsModule puts the instance into the ViewModel map
 * under its class name, and KeyModule contributes the same name to the key set.
 */
package com.tuya.smart.scene.construct.extension;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class IconStyleViewModel_HiltModules {
  private IconStyleViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger supplies the IconStyleViewModel it constructs, typed as ViewModel, under this string
     * key.
     */
    @Binds
    @IntoMap
    @StringKey("com.tuya.smart.scene.construct.extension.IconStyleViewModel")
    public abstract ViewModel binds(IconStyleViewModel vm);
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
      // Must equal the @StringKey in BindsModule so the set entry and map entry pair up.
      return "com.tuya.smart.scene.construct.extension.IconStyleViewModel";
    }
  }
}
