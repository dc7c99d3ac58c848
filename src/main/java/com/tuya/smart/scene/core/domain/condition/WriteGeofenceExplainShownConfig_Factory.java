/*
 * Supplies WriteGeofenceExplainShownConfig objects from a PreferenceStorage and a
 * CoroutineDispatcher, each held as a provider until it is needed. get() resolves the storage
 * first, then the dispatcher, and hands both to newInstance. create builds a factory around the
 * given providers. newInstance lets callers pass values they have already resolved.
 */
package com.tuya.smart.scene.core.domain.condition;

import com.tuya.smart.scene.repository.api.PreferenceStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class WriteGeofenceExplainShownConfig_Factory implements Factory<WriteGeofenceExplainShownConfig> {
  private final Provider<PreferenceStorage> sharedPreferenceStorageProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public WriteGeofenceExplainShownConfig_Factory(
      Provider<PreferenceStorage> sharedPreferenceStorageProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.sharedPreferenceStorageProvider = sharedPreferenceStorageProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public WriteGeofenceExplainShownConfig get() {
    return newInstance(sharedPreferenceStorageProvider.get(), dispatcherProvider.get());
  }

  public static WriteGeofenceExplainShownConfig_Factory create(
      Provider<PreferenceStorage> sharedPreferenceStorageProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new WriteGeofenceExplainShownConfig_Factory(sharedPreferenceStorageProvider, dispatcherProvider);
  }

  /**
   * The parameter order is storage then dispatcher, matching the constructor call below. The two
   * types differ, so mixing up the arguments would not compile.
   */
  public static WriteGeofenceExplainShownConfig newInstance(
      PreferenceStorage sharedPreferenceStorage, CoroutineDispatcher dispatcher) {
    return new WriteGeofenceExplainShownConfig(sharedPreferenceStorage, dispatcher);
  }
}
