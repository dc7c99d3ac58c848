/*
 * Supplies the view model's key string to Dagger through one shared factory object. That object is
 * held in InstanceHolder and created when create() first touches the holder class.
 */
package com.tuya.smart.scene.construct.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NormalSceneDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NormalSceneDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide() returns null, instead of letting null
    // into the set.
    return Preconditions.checkNotNullFromProvides(NormalSceneDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NormalSceneDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NormalSceneDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
