package com.tuya.smart.device.offlinereminder.usecase.api.di.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Generated factory of DispatcherProvider.providerIoDispatcher(); the component caches its result (singleton).
 */
public final class DispatcherProvider_ProviderIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final DispatcherProvider module;

  public DispatcherProvider_ProviderIoDispatcherFactory(DispatcherProvider module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return providerIoDispatcher(module);
  }

  public static DispatcherProvider_ProviderIoDispatcherFactory create(DispatcherProvider module) {
    return new DispatcherProvider_ProviderIoDispatcherFactory(module);
  }

  public static CoroutineDispatcher providerIoDispatcher(DispatcherProvider instance) {
    // Throws if the module method returns null, because @Provides results may not be null.
    return Preconditions.checkNotNullFromProvides(instance.providerIoDispatcher());
  }
}
