package com.tuya.smart.device.net.usecase.provider;

import com.tuya.smart.device.net.usecase.api.usecase.INetSettingUsecase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Generated factory of UsecaseProvider.providerNetSettingUsecase(); the component caches its result (singleton).
 */
public final class UsecaseProvider_ProviderNetSettingUsecaseFactory implements Factory<INetSettingUsecase> {
  private final UsecaseProvider module;

  public UsecaseProvider_ProviderNetSettingUsecaseFactory(UsecaseProvider module) {
    this.module = module;
  }

  @Override
  public INetSettingUsecase get() {
    return providerNetSettingUsecase(module);
  }

  public static UsecaseProvider_ProviderNetSettingUsecaseFactory create(UsecaseProvider module) {
    return new UsecaseProvider_ProviderNetSettingUsecaseFactory(module);
  }

  public static INetSettingUsecase providerNetSettingUsecase(UsecaseProvider instance) {
    // Throws if the module method returns null, because @Provides results may not be null.
    return Preconditions.checkNotNullFromProvides(instance.providerNetSettingUsecase());
  }
}
