/*
 * Supplies the ExecuteResultViewModel key string to Dagger by delegating to KeyModule.provide,
 * through one shared factory instance.
 */
package com.tuya.smart.scene.home.execute;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExecuteResultViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ExecuteResultViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the provider returns null; the constant string here always passes.
    return Preconditions.checkNotNullFromProvides(ExecuteResultViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays creating INSTANCE until create() first reads it.
   */
  private static final class InstanceHolder {
    private static final ExecuteResultViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExecuteResultViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
