/*
 * Stateless factory for KeyModule's key string: get() and provide() both return
 * KeyModule.provide(), and create() hands back one shared instance.
 */
package com.tuya.smart.scene.home.dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SceneDashboardDPCViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SceneDashboardDPCViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // checkNotNullFromProvides throws NullPointerException if the module method ever returns null.
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SceneDashboardDPCViewModel_HiltModules.KeyModule.provide());
  }

  // Holder class, so the shared instance is created lazily on the first create() call.
  private static final class InstanceHolder {
    private static final SceneDashboardDPCViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SceneDashboardDPCViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
