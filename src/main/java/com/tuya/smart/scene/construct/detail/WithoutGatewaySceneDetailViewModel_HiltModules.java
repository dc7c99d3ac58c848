/*
 * Registers WithoutGatewaySceneDetailViewModel with Hilt through two Dagger modules. BindsModule
 * puts the instance into a String-keyed map of ViewModel, and KeyModule adds the same class-name
 * string to a set of keys.
 */
package com.tuya.smart.scene.construct.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WithoutGatewaySceneDetailViewModel_HiltModules {
  private WithoutGatewaySceneDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the same fully qualified name that KeyModule.provide returns, so the binding
     * and the key set must be renamed together.
     */
    @Binds
    @IntoMap
    @StringKey("com.tuya.smart.scene.construct.detail.WithoutGatewaySceneDetailViewModel")
    public abstract ViewModel binds(WithoutGatewaySceneDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds this class name to a multibound set of strings, which is collected together with
     * entries from other modules.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.tuya.smart.scene.construct.detail.WithoutGatewaySceneDetailViewModel";
    }
  }
}
