/*
 * Hands Dagger the RecommendRepository binding. Construction only stores the module and an
 * ISceneService provider. get() asks that provider for the service and passes it to the static
 * provideRecommendRepository, which calls the module method. This class caches nothing, so each
 * get() returns a new DefaultRecommendRepository built on the shared service.
 */
package com.tuya.smart.scene.repository.di;

import com.tuya.smart.scene.api.ISceneService;
import com.tuya.smart.scene.repository.api.RecommendRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Generated factory of RepositoryModule.provideRecommendRepository(sceneService); the component caches its result (singleton).
 */
public final class RepositoryModule_ProvideRecommendRepositoryFactory implements Factory<RecommendRepository> {
  private final RepositoryModule module;

  private final Provider<ISceneService> sceneServiceProvider;

  public RepositoryModule_ProvideRecommendRepositoryFactory(RepositoryModule module,
      Provider<ISceneService> sceneServiceProvider) {
    this.module = module;
    this.sceneServiceProvider = sceneServiceProvider;
  }

  @Override
  public RecommendRepository get() {
    return provideRecommendRepository(module, sceneServiceProvider.get());
  }

  public static RepositoryModule_ProvideRecommendRepositoryFactory create(RepositoryModule module,
      Provider<ISceneService> sceneServiceProvider) {
    return new RepositoryModule_ProvideRecommendRepositoryFactory(module, sceneServiceProvider);
  }

  /**
   * This can be called directly with a service already in hand, skipping the provider lookup.
   */
  public static RecommendRepository provideRecommendRepository(RepositoryModule instance,
      ISceneService sceneService) {
    // Throws if the module method returns null, because @Provides results may not be null.
    return Preconditions.checkNotNullFromProvides(instance.provideRecommendRepository(sceneService));
  }
}
