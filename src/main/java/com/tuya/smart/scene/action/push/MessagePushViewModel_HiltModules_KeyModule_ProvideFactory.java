/*
 * Wraps KeyModule.provide in a stateless Dagger Factory that is shared as one instance. The get
 * method delegates to the static provide, which throws if the module returns null.
 */
package com.tuya.smart.scene.action.push;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessagePushViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MessagePushViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class creates this instance on the first call, and every later call returns the
    // same one.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MessagePushViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MessagePushViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MessagePushViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
