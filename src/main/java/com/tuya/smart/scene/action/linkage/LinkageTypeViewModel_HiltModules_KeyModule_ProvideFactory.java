/*
 * Supplies the string key for LinkageTypeViewModel through one shared Dagger factory. Both get and
 * the static provide call KeyModule.provide, and checkNotNullFromProvides rejects a null result.
 */
package com.tuya.smart.scene.action.linkage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LinkageTypeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LinkageTypeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The JVM loads the holder class only on the first call, so the single instance is created
    // lazily and exactly once, with no explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LinkageTypeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LinkageTypeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LinkageTypeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
