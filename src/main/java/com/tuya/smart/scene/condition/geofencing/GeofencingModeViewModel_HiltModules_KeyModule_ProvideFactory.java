/*
 * Supplies the GeofencingModeViewModel key string to Dagger by delegating to KeyModule.provide,
 * after checking the result is not null. create returns one shared, stateless instance.
 */
package com.tuya.smart.scene.condition.geofencing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeofencingModeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GeofencingModeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GeofencingModeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is loaded only when create first reads INSTANCE, so the JVM's class
   * initialization makes the instance lazy and created exactly once.
   */
  private static final class InstanceHolder {
    private static final GeofencingModeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GeofencingModeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
