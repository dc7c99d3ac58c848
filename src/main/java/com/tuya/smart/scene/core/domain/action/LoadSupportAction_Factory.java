/*
 * Supplies LoadSupportAction objects whose only dependency is a CoroutineDispatcher taken from the
 * stored provider.
 */
package com.tuya.smart.scene.core.domain.action;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LoadSupportAction_Factory implements Factory<LoadSupportAction> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public LoadSupportAction_Factory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LoadSupportAction get() {
    // Reads the dispatcher provider on every call and returns a new LoadSupportAction each time,
    // so the factory never hands out the same instance twice.
    return newInstance(dispatcherProvider.get());
  }

  public static LoadSupportAction_Factory create(Provider<CoroutineDispatcher> dispatcherProvider) {
    return new LoadSupportAction_Factory(dispatcherProvider);
  }

  public static LoadSupportAction newInstance(CoroutineDispatcher dispatcher) {
    return new LoadSupportAction(dispatcher);
  }
}
