package com.tuya.smart.scene.repository.di;

import com.tuya.smart.scene.api.ISceneService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Generated factory of RepositoryModule.provideSceneService(); the component caches its result (singleton).
 */
public final class RepositoryModule_ProvideSceneServiceFactory implements Factory<ISceneService> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideSceneServiceFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public ISceneService get() {
    return provideSceneService(module);
  }

  public static RepositoryModule_ProvideSceneServiceFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideSceneServiceFactory(module);
  }

  public static ISceneService provideSceneService(RepositoryModule instance) {
    // Throws if the module method returns null, because @Provides results may not be null.
    return Preconditions.checkNotNullFromProvides(instance.provideSceneService());
  }
}
