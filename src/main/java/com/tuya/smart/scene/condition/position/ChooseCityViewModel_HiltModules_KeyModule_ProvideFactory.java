/*
 * Supplies the ChooseCityViewModel key string to Dagger as a Factory. It delegates to
 * KeyModule.provide and passes the result through checkNotNullFromProvides, which rejects a null.
 */
package com.tuya.smart.scene.condition.position;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChooseCityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Always returns the single stateless instance held in InstanceHolder.
   */
  public static ChooseCityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChooseCityViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initialises this holder once, on first access, so the instance is created lazily.
   */
  private static final class InstanceHolder {
    private static final ChooseCityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChooseCityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
