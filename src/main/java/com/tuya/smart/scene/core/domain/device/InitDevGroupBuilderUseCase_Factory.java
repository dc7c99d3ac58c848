/*
 * Supplies InitDevGroupBuilderUseCase objects built from a DeviceRepository and a
 * CoroutineDispatcher. The constructor only stores the two providers. Nothing is resolved until
 * get(), which reads the repository provider, then the dispatcher provider, and passes both to
 * newInstance.
 */
package com.tuya.smart.scene.core.domain.device;

import com.tuya.smart.scene.repository.api.DeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class InitDevGroupBuilderUseCase_Factory implements Factory<InitDevGroupBuilderUseCase> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public InitDevGroupBuilderUseCase_Factory(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public InitDevGroupBuilderUseCase get() {
    // Returns a fresh use case on every call. If the repository provider returns a shared
    // instance, several use cases will share that repository.
    return newInstance(deviceRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static InitDevGroupBuilderUseCase_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new InitDevGroupBuilderUseCase_Factory(deviceRepositoryProvider, dispatcherProvider);
  }

  public static InitDevGroupBuilderUseCase newInstance(DeviceRepository deviceRepository,
      CoroutineDispatcher dispatcher) {
    return new InitDevGroupBuilderUseCase(deviceRepository, dispatcher);
  }
}
