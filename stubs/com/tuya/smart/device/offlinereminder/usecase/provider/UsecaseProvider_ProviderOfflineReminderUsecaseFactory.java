package com.tuya.smart.device.offlinereminder.usecase.provider;

import com.tuya.smart.device.offlinereminder.usecase.api.repository.IOfflineReminderRepository;
import com.tuya.smart.device.offlinereminder.usecase.api.usecase.IDevOfflineReminderUsecase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Generated factory of UsecaseProvider.providerOfflineReminderUsecase(repository).
 */
public final class UsecaseProvider_ProviderOfflineReminderUsecaseFactory implements Factory<IDevOfflineReminderUsecase> {
  private final UsecaseProvider module;

  private final Provider<IOfflineReminderRepository> repositoryProvider;

  public UsecaseProvider_ProviderOfflineReminderUsecaseFactory(UsecaseProvider module,
      Provider<IOfflineReminderRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IDevOfflineReminderUsecase get() {
    return providerOfflineReminderUsecase(module, repositoryProvider.get());
  }

  public static UsecaseProvider_ProviderOfflineReminderUsecaseFactory create(UsecaseProvider module,
      Provider<IOfflineReminderRepository> repositoryProvider) {
    return new UsecaseProvider_ProviderOfflineReminderUsecaseFactory(module, repositoryProvider);
  }

  public static IDevOfflineReminderUsecase providerOfflineReminderUsecase(UsecaseProvider instance,
      IOfflineReminderRepository repository) {
    // Throws if the module method returns null, because @Provides results may not be null.
    return Preconditions.checkNotNullFromProvides(instance.providerOfflineReminderUsecase(repository));
  }
}
