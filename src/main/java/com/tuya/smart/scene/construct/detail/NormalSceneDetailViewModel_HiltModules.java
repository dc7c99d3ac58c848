/*
 * Registers NormalSceneDetailViewModel with Hilt under its fully qualified name. BindsModule adds
 * the view model to a String-keyed map of ViewModel, and KeyModule adds the same name to a set of
 * strings.
 */
package com.tuya.smart.scene.construct.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NormalSceneDetailViewModel_HiltModules {
  private NormalSceneDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.tuya.smart.scene.construct.detail.NormalSceneDetailViewModel")
    public abstract ViewModel binds(NormalSceneDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This is the same text as the StringKey on binds, so the set entry and the map key name the
      // same view model.
      return "com.tuya.smart.scene.construct.detail.NormalSceneDetailViewModel";
    }
  }
}
