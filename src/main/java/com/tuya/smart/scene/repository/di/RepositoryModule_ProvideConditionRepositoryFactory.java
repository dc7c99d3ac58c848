/*
 * Hands Dagger the ConditionRepository binding. It holds the module plus one provider for the
 * service and one for the database. get() resolves both and forwards them to the static
 * provideConditionRepository, which calls the module method. Nothing is cached here: each get()
 * call produces a fresh DefaultConditionRepository over whatever instances the two providers
 * return.
 */
package com.tuya.smart.scene.repository.di;

import com.tuya.smart.scene.api.ISceneService;
import com.tuya.smart.scene.repository.api.ConditionRepository;
import com.tuya.smart.scene.repository.db.SceneDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Generated factory of RepositoryModule.provideConditionRepository(sceneService, sceneDataBase); the component caches its result (singleton).
 */
public final class RepositoryModule_ProvideConditionRepositoryFactory implements Factory<ConditionRepository> {
  private final RepositoryModule module;

  /**
   * Kept as a Provider rather than a resolved value, so the service is created only when get()
   * runs.
   */
  private final Provider<ISceneService> sceneServiceProvider;

  private final Provider<SceneDataBase> sceneDataBaseProvider;

  public RepositoryModule_ProvideConditionRepositoryFactory(RepositoryModule module,
      Provider<ISceneService> sceneServiceProvider,
      Provider<SceneDataBase> sceneDataBaseProvider) {
    this.module = module;
    this.sceneServiceProvider = sceneServiceProvider;
    this.sceneDataBaseProvider = sceneDataBaseProvider;
  }

  @Override
  public ConditionRepository get() {
    // Java evaluates arguments left to right, so the service is resolved before the database. Both
    // are @Singleton bindings in RepositoryModule, so repeated calls receive the same two
    // instances.
    return provideConditionRepository(module, sceneServiceProvider.get(), sceneDataBaseProvider.get());
  }

  public static RepositoryModule_ProvideConditionRepositoryFactory create(RepositoryModule module,
      Provider<ISceneService> sceneServiceProvider,
      Provider<SceneDataBase> sceneDataBaseProvider) {
    return new RepositoryModule_ProvideConditionRepositoryFactory(module, sceneServiceProvider, sceneDataBaseProvider);
  }

  /**
   * Callers that already hold both values can call this directly and bypass the providers; the
   * module method still runs once per call.
   */
  public static ConditionRepository provideConditionRepository(RepositoryModule instance,
      ISceneService sceneService,
      SceneDataBase sceneDataBase) {
    // Throws if the module method returns null, because @Provides results may not be null.
    return Preconditions.checkNotNullFromProvides(instance.provideConditionRepository(sceneService, sceneDataBase));
  }
}
