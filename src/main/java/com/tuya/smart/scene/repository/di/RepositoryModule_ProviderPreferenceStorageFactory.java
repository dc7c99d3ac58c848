package com.tuya.smart.scene.repository.di;

import com.tuya.smart.scene.repository.api.PreferenceStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Generated factory of RepositoryModule.providerPreferenceStorage(); the component caches its result (singleton).
 */
public final class RepositoryModule_ProviderPreferenceStorageFactory implements Factory<PreferenceStorage> {
  private final RepositoryModule module;

  public RepositoryModule_ProviderPreferenceStorageFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public PreferenceStorage get() {
    return providerPreferenceStorage(module);
  }

  public static RepositoryModule_ProviderPreferenceStorageFactory create(RepositoryModule module) {
    return new RepositoryModule_ProviderPreferenceStorageFactory(module);
  }

  public static PreferenceStorage providerPreferenceStorage(RepositoryModule instance) {
    // Throws if the module method returns null, because @Provides results may not be null.
    return Preconditions.checkNotNullFromProvides(instance.providerPreferenceStorage());
  }
}
