package com.tuya.smart.scene.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Generated factory of AppModule.providesIoDispatcher(); unscoped, so the component calls it for every use case.
 */
public final class AppModule_ProvidesIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final AppModule module;

  public AppModule_ProvidesIoDispatcherFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return providesIoDispatcher(module);
  }

  public static AppModule_ProvidesIoDispatcherFactory create(AppModule module) {
    return new AppModule_ProvidesIoDispatcherFactory(module);
  }

  public static CoroutineDispatcher providesIoDispatcher(AppModule instance) {
    // Throws if the module method returns null, because @Provides results may not be null.
    return Preconditions.checkNotNullFromProvides(instance.providesIoDispatcher());
  }
}
