/*
 * Builds the offline-reminder repository for the Hilt component: each get() takes an
 * OfflineBusiness from its provider and hands it to the module method.
 */
package com.tuya.smart.device.offlinereminder.data.provider;

import com.tuya.smart.device.offlinereminder.data.OfflineBusiness;
import com.tuya.smart.device.offlinereminder.usecase.api.repository.IOfflineReminderRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Generated factory of RepositoryProvider.providerOfflineReminderRepository(business).
 */
public final class RepositoryProvider_ProviderOfflineReminderRepositoryFactory implements Factory<IOfflineReminderRepository> {
  private final RepositoryProvider module;

  private final Provider<OfflineBusiness> businessProvider;

  public RepositoryProvider_ProviderOfflineReminderRepositoryFactory(RepositoryProvider module,
      Provider<OfflineBusiness> businessProvider) {
    this.module = module;
    this.businessProvider = businessProvider;
  }

  @Override
  public IOfflineReminderRepository get() {
    return providerOfflineReminderRepository(module, businessProvider.get());
  }

  public static RepositoryProvider_ProviderOfflineReminderRepositoryFactory create(RepositoryProvider module,
      Provider<OfflineBusiness> businessProvider) {
    return new RepositoryProvider_ProviderOfflineReminderRepositoryFactory(module, businessProvider);
  }

  public static IOfflineReminderRepository providerOfflineReminderRepository(RepositoryProvider instance,
      OfflineBusiness business) {
    // Throws if the module method returns null, because @Provides results may not be null.
    return Preconditions.checkNotNullFromProvides(instance.providerOfflineReminderRepository(business));
  }
}
