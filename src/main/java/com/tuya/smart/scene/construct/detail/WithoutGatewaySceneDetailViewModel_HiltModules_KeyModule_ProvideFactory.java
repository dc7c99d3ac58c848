/*
 * Exposes KeyModule.provide to Dagger as a Factory of String. A single shared instance is used
 * because the factory holds no state.
 */
package com.tuya.smart.scene.construct.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class WithoutGatewaySceneDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // Each call returns the same constant name produced by KeyModule.provide.
    return provide();
  }

  public static WithoutGatewaySceneDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // INSTANCE is created when InstanceHolder is first touched; JVM class initialization makes
    // that lazy and thread-safe without locks.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the provides method ever returns
    // null; with the literal returned there, the check always passes.
    return Preconditions.checkNotNullFromProvides(WithoutGatewaySceneDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WithoutGatewaySceneDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WithoutGatewaySceneDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
