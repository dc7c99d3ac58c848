/*
 * Hands Dagger the ExtRepository binding. The factory stores the module and a lazily used
 * ISceneService provider. get() resolves the service and passes it to the static
 * provideExtRepository, which calls the module method. No instance is held here, so each get()
 * creates another DefaultExtRepository over the shared service.
 */
package com.tuya.smart.scene.repository.di;

import com.tuya.smart.scene.api.ISceneService;
import com.tuya.smart.scene.repository.api.ExtRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Generated factory of RepositoryModule.provideExtRepository(sceneService); the component caches its result (singleton).
 */
public final class RepositoryModule_ProvideExtRepositoryFactory implements Factory<ExtRepository> {
  private final RepositoryModule module;

  private final Provider<ISceneService> sceneServiceProvider;

  public RepositoryModule_ProvideExtRepositoryFactory(RepositoryModule module,
      Provider<ISceneService> sceneServiceProvider) {
    this.module = module;
    this.sceneServiceProvider = sceneServiceProvider;
  }

  @Override
  public ExtRepository get() {
    // The service comes from its provider at call time, never at construction.
    return provideExtRepository(module, sceneServiceProvider.get());
  }

  public static RepositoryModule_ProvideExtRepositoryFactory create(RepositoryModule module,
      Provider<ISceneService> sceneServiceProvider) {
    return new RepositoryModule_ProvideExtRepositoryFactory(module, sceneServiceProvider);
  }

  public static ExtRepository provideExtRepository(RepositoryModule instance,
      ISceneService sceneService) {
    // Throws if the module method returns null, because @Provides results may not be null.
    return Preconditions.checkNotNullFromProvides(instance.provideExtRepository(sceneService));
  }
}
