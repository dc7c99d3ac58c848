package com.tuya.smart.scene.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

/**
 * Generated factory of AppModule.providesApplicationScope(); the component caches its result (singleton).
 */
public final class AppModule_ProvidesApplicationScopeFactory implements Factory<CoroutineScope> {
  private final AppModule module;

  public AppModule_ProvidesApplicationScopeFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return providesApplicationScope(module);
  }

  public static AppModule_ProvidesApplicationScopeFactory create(AppModule module) {
    return new AppModule_ProvidesApplicationScopeFactory(module);
  }

  public static CoroutineScope providesApplicationScope(AppModule instance) {
    // Throws if the module method returns null, because @Provides results may not be null.
    return Preconditions.checkNotNullFromProvides(instance.providesApplicationScope());
  }
}
