/*
 * Builds DeviceChooseViewModel instances from seven injected providers: six use-case providers and
 * one Context provider. The providers are stored at construction and are not called until get(),
 * so the dependencies are resolved lazily, once per get() call. get() pulls one value from each
 * provider and hands them to newInstance, which calls the view-model constructor directly.
 * newInstance can also be used on its own when the dependencies are already in hand. create is a
 * static route to the same constructor, so callers can obtain the factory without using new.
 */
package com.tuya.smart.scene.device.choose;

import android.content.Context;

import com.tuya.smart.scene.core.domain.device.LoadActionDeviceListUseCase;
import com.tuya.smart.scene.core.domain.device.LoadConditionDeviceListUseCase;
import com.tuya.smart.scene.core.domain.device.LoadDevOptionalListUnderGroupUseCase;
import com.tuya.smart.scene.core.domain.device.LoadFaceDeviceListUseCase;
import com.tuya.smart.scene.core.domain.device.LoadLockDeviceListUseCase;
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, which extends the javax.inject Provider, so an instance can be
 * passed anywhere a Provider<DeviceChooseViewModel> is expected.
 */
public final class DeviceChooseViewModel_Factory implements Factory<DeviceChooseViewModel> {
  private final Provider<LoadConditionDeviceListUseCase> loadConditionDeviceListUseCaseProvider;

  private final Provider<LoadLockDeviceListUseCase> loadLockDeviceListUseCaseProvider;

  private final Provider<LoadFaceDeviceListUseCase> loadFaceDeviceListUseCaseProvider;

  private final Provider<LoadActionDeviceListUseCase> loadActionDeviceListUseCaseProvider;

  private final Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider;

  private final Provider<LoadDevOptionalListUnderGroupUseCase> loadDevOptionalListUnderGroupUseCaseProvider;

  private final Provider<Context> contextProvider;

  public DeviceChooseViewModel_Factory(
      Provider<LoadConditionDeviceListUseCase> loadConditionDeviceListUseCaseProvider,
      Provider<LoadLockDeviceListUseCase> loadLockDeviceListUseCaseProvider,
      Provider<LoadFaceDeviceListUseCase> loadFaceDeviceListUseCaseProvider,
      Provider<LoadActionDeviceListUseCase> loadActionDeviceListUseCaseProvider,
      Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider,
      Provider<LoadDevOptionalListUnderGroupUseCase> loadDevOptionalListUnderGroupUseCaseProvider,
      Provider<Context> contextProvider) {
    // Each argument is kept as given and no provider is called here, so a provider that fails only
    // shows it later, inside get().
    this.loadConditionDeviceListUseCaseProvider = loadConditionDeviceListUseCaseProvider;
    this.loadLockDeviceListUseCaseProvider = loadLockDeviceListUseCaseProvider;
    this.loadFaceDeviceListUseCaseProvider = loadFaceDeviceListUseCaseProvider;
    this.loadActionDeviceListUseCaseProvider = loadActionDeviceListUseCaseProvider;
    this.loadEditSceneUseCaseProvider = loadEditSceneUseCaseProvider;
    this.loadDevOptionalListUnderGroupUseCaseProvider = loadDevOptionalListUnderGroupUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceChooseViewModel get() {
    // Java evaluates the arguments left to right, so the providers are asked in constructor order.
    // Each call to get() asks all seven again and returns a distinct view model, since newInstance
    // always uses new. If any provider throws, no view model is built.
    return newInstance(loadConditionDeviceListUseCaseProvider.get(), loadLockDeviceListUseCaseProvider.get(), loadFaceDeviceListUseCaseProvider.get(), loadActionDeviceListUseCaseProvider.get(), loadEditSceneUseCaseProvider.get(), loadDevOptionalListUnderGroupUseCaseProvider.get(), contextProvider.get());
  }

  public static DeviceChooseViewModel_Factory create(
      Provider<LoadConditionDeviceListUseCase> loadConditionDeviceListUseCaseProvider,
      Provider<LoadLockDeviceListUseCase> loadLockDeviceListUseCaseProvider,
      Provider<LoadFaceDeviceListUseCase> loadFaceDeviceListUseCaseProvider,
      Provider<LoadActionDeviceListUseCase> loadActionDeviceListUseCaseProvider,
      Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider,
      Provider<LoadDevOptionalListUnderGroupUseCase> loadDevOptionalListUnderGroupUseCaseProvider,
      Provider<Context> contextProvider) {
    return new DeviceChooseViewModel_Factory(loadConditionDeviceListUseCaseProvider, loadLockDeviceListUseCaseProvider, loadFaceDeviceListUseCaseProvider, loadActionDeviceListUseCaseProvider, loadEditSceneUseCaseProvider, loadDevOptionalListUnderGroupUseCaseProvider, contextProvider);
  }

  /**
   * Forwards its seven arguments in the same order to the DeviceChooseViewModel constructor, with
   * no null checks of its own.
   */
  public static DeviceChooseViewModel newInstance(
      LoadConditionDeviceListUseCase loadConditionDeviceListUseCase,
      LoadLockDeviceListUseCase loadLockDeviceListUseCase,
      LoadFaceDeviceListUseCase loadFaceDeviceListUseCase,
      LoadActionDeviceListUseCase loadActionDeviceListUseCase,
      LoadEditSceneUseCase loadEditSceneUseCase,
      LoadDevOptionalListUnderGroupUseCase loadDevOptionalListUnderGroupUseCase, Context context) {
    return new DeviceChooseViewModel(loadConditionDeviceListUseCase, loadLockDeviceListUseCase, loadFaceDeviceListUseCase, loadActionDeviceListUseCase, loadEditSceneUseCase, loadDevOptionalListUnderGroupUseCase, context);
  }
}
