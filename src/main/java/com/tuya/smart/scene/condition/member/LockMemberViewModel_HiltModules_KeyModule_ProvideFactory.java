/*
 * Supplies the LockMemberViewModel key string to Dagger through KeyModule.provide, after checking
 * the result is not null. create hands out a single stateless instance.
 */
package com.tuya.smart.scene.condition.member;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LockMemberViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LockMemberViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LockMemberViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers creating INSTANCE until create first runs and relies on JVM class
   * initialization to create it only once.
   */
  private static final class InstanceHolder {
    private static final LockMemberViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LockMemberViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
