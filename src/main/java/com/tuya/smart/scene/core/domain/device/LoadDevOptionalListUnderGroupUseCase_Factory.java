/*
 * Supplies LoadDevOptionalListUnderGroupUseCase objects from a DeviceRepository and a
 * CoroutineDispatcher, the same pair of dependencies the other device use case factories in this
 * package take. create and the public constructor both produce a factory that holds the given
 * providers. newInstance builds the use case directly from resolved values, with no provider
 * involved.
 */
package com.tuya.smart.scene.core.domain.device;

import com.tuya.smart.scene.repository.api.DeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LoadDevOptionalListUnderGroupUseCase_Factory implements Factory<LoadDevOptionalListUnderGroupUseCase> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public LoadDevOptionalListUnderGroupUseCase_Factory(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LoadDevOptionalListUnderGroupUseCase get() {
    // Calls each stored provider once per call and returns a new instance; the factory caches
    // nothing.
    return newInstance(deviceRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static LoadDevOptionalListUnderGroupUseCase_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new LoadDevOptionalListUnderGroupUseCase_Factory(deviceRepositoryProvider, dispatcherProvider);
  }

  public static LoadDevOptionalListUnderGroupUseCase newInstance(
      DeviceRepository deviceRepository, CoroutineDispatcher dispatcher) {
    return new LoadDevOptionalListUnderGroupUseCase(deviceRepository, dispatcher);
  }
}
