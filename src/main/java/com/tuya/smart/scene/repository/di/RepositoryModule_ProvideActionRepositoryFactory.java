/*
 * Hands Dagger the ActionRepository binding. The constructor or create() stores the module and a
 * provider of ISceneService. Each get() then pulls the service from that provider and passes both
 * to the static provideActionRepository, which calls the module method. This class keeps no
 * result, so every get() builds a new DefaultActionRepository around the service it was given.
 */
package com.tuya.smart.scene.repository.di;

import com.tuya.smart.scene.api.ISceneService;
import com.tuya.smart.scene.repository.api.ActionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Generated factory of RepositoryModule.provideActionRepository(sceneService); the component caches its result (singleton).
 */
public final class RepositoryModule_ProvideActionRepositoryFactory implements Factory<ActionRepository> {
  private final RepositoryModule module;

  private final Provider<ISceneService> sceneServiceProvider;

  public RepositoryModule_ProvideActionRepositoryFactory(RepositoryModule module,
      Provider<ISceneService> sceneServiceProvider) {
    this.module = module;
    this.sceneServiceProvider = sceneServiceProvider;
  }

  @Override
  public ActionRepository get() {
    // The service is fetched here rather than in the constructor, so building this factory never
    // forces the service to be created.
    return provideActionRepository(module, sceneServiceProvider.get());
  }

  public static RepositoryModule_ProvideActionRepositoryFactory create(RepositoryModule module,
      Provider<ISceneService> sceneServiceProvider) {
    return new RepositoryModule_ProvideActionRepositoryFactory(module, sceneServiceProvider);
  }

  public static ActionRepository provideActionRepository(RepositoryModule instance,
      ISceneService sceneService) {
    // Throws if the module method returns null, because @Provides results may not be null.
    return Preconditions.checkNotNullFromProvides(instance.provideActionRepository(sceneService));
  }
}
