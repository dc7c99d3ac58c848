/*
 * Hands Dagger the LogRepository binding. The factory stores the module together with providers
 * for the service and the database. get() resolves both and passes them to the static
 * provideLogRepository, which calls the module method. Nothing is cached here, so every get()
 * builds a new DefaultLogRepository.
 */
package com.tuya.smart.scene.repository.di;

import com.tuya.smart.scene.api.ISceneService;
import com.tuya.smart.scene.repository.api.LogRepository;
import com.tuya.smart.scene.repository.db.SceneDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Generated factory of RepositoryModule.provideLogRepository(sceneService, sceneDataBase); the component caches its result (singleton).
 */
public final class RepositoryModule_ProvideLogRepositoryFactory implements Factory<LogRepository> {
  private final RepositoryModule module;

  private final Provider<ISceneService> sceneServiceProvider;

  private final Provider<SceneDataBase> sceneDataBaseProvider;

  public RepositoryModule_ProvideLogRepositoryFactory(RepositoryModule module,
      Provider<ISceneService> sceneServiceProvider,
      Provider<SceneDataBase> sceneDataBaseProvider) {
    this.module = module;
    this.sceneServiceProvider = sceneServiceProvider;
    this.sceneDataBaseProvider = sceneDataBaseProvider;
  }

  @Override
  public LogRepository get() {
    // The service is resolved first, then the database, following Java's left-to-right argument
    // order. Both are @Singleton bindings, so every log repository built here receives the same
    // pair of instances.
    return provideLogRepository(module, sceneServiceProvider.get(), sceneDataBaseProvider.get());
  }

  public static RepositoryModule_ProvideLogRepositoryFactory create(RepositoryModule module,
      Provider<ISceneService> sceneServiceProvider,
      Provider<SceneDataBase> sceneDataBaseProvider) {
    return new RepositoryModule_ProvideLogRepositoryFactory(module, sceneServiceProvider, sceneDataBaseProvider);
  }

  public static LogRepository provideLogRepository(RepositoryModule instance,
      ISceneService sceneService,
      SceneDataBase sceneDataBase) {
    // Throws if the module method returns null, because @Provides results may not be null.
    return Preconditions.checkNotNullFromProvides(instance.provideLogRepository(sceneService, sceneDataBase));
  }
}
