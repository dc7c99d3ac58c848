/*
 * Supplies LoadGeofenceExplainShownConfig objects built around a PreferenceStorage, its single
 * dependency, which it keeps as a provider. Unlike the write counterpart in this package, it
 * passes no CoroutineDispatcher.
 */
package com.tuya.smart.scene.core.domain.condition;

import com.tuya.smart.scene.repository.api.PreferenceStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadGeofenceExplainShownConfig_Factory implements Factory<LoadGeofenceExplainShownConfig> {
  private final Provider<PreferenceStorage> sharedPreferenceStorageProvider;

  public LoadGeofenceExplainShownConfig_Factory(
      Provider<PreferenceStorage> sharedPreferenceStorageProvider) {
    this.sharedPreferenceStorageProvider = sharedPreferenceStorageProvider;
  }

  @Override
  public LoadGeofenceExplainShownConfig get() {
    // Resolves the storage provider at call time rather than when the factory is built, and
    // creates a new instance on each call.
    return newInstance(sharedPreferenceStorageProvider.get());
  }

  public static LoadGeofenceExplainShownConfig_Factory create(
      Provider<PreferenceStorage> sharedPreferenceStorageProvider) {
    return new LoadGeofenceExplainShownConfig_Factory(sharedPreferenceStorageProvider);
  }

  public static LoadGeofenceExplainShownConfig newInstance(
      PreferenceStorage sharedPreferenceStorage) {
    return new LoadGeofenceExplainShownConfig(sharedPreferenceStorage);
  }
}
