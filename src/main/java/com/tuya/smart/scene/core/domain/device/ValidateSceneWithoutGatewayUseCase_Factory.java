/*
 * Supplies ValidateSceneWithoutGatewayUseCase objects from a DeviceRepository and a
 * CoroutineDispatcher. get() resolves the repository, then the dispatcher, and passes them to
 * newInstance. newInstance calls the use case constructor with those values in the same order.
 */
package com.tuya.smart.scene.core.domain.device;

import com.tuya.smart.scene.repository.api.DeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ValidateSceneWithoutGatewayUseCase_Factory implements Factory<ValidateSceneWithoutGatewayUseCase> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ValidateSceneWithoutGatewayUseCase_Factory(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ValidateSceneWithoutGatewayUseCase get() {
    return newInstance(deviceRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static ValidateSceneWithoutGatewayUseCase_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ValidateSceneWithoutGatewayUseCase_Factory(deviceRepositoryProvider, dispatcherProvider);
  }

  /**
   * Static, so code that already holds a repository and a dispatcher can build the use case
   * without creating a factory. Each call returns a new object.
   */
  public static ValidateSceneWithoutGatewayUseCase newInstance(DeviceRepository deviceRepository,
      CoroutineDispatcher dispatcher) {
    return new ValidateSceneWithoutGatewayUseCase(deviceRepository, dispatcher);
  }
}
