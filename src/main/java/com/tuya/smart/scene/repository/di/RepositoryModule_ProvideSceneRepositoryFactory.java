/*
 * Hands Dagger the SceneRepository binding. The factory holds the module and four providers: for
 * the service, the database, the context and the NormalScene pedestal repository. get() resolves
 * all four and passes them to the static provideSceneRepository, which calls the module method. No
 * result is stored here, so every get() builds a new DefaultSceneRepository.
 */
package com.tuya.smart.scene.repository.di;

import android.content.Context;

import com.tuya.smart.scene.api.ISceneService;
import com.tuya.smart.scene.model.NormalScene;
import com.tuya.smart.scene.pedestal.repo.api.ScenePedestalRepository;
import com.tuya.smart.scene.repository.api.SceneRepository;
import com.tuya.smart.scene.repository.db.SceneDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Generated factory of RepositoryModule.provideSceneRepository(sceneService, sceneDataBase, context, scenePedestalRepository); the component caches its result (singleton).
 */
public final class RepositoryModule_ProvideSceneRepositoryFactory implements Factory<SceneRepository> {
  private final RepositoryModule module;

  private final Provider<ISceneService> sceneServiceProvider;

  private final Provider<SceneDataBase> sceneDataBaseProvider;

  private final Provider<Context> contextProvider;

  /**
   * This dependency itself takes the service, the database and the context. Because the service
   * and the database are singletons, the scene repository and its pedestal repository end up
   * sharing those same objects.
   */
  private final Provider<ScenePedestalRepository<NormalScene>> scenePedestalRepositoryProvider;

  public RepositoryModule_ProvideSceneRepositoryFactory(RepositoryModule module,
      Provider<ISceneService> sceneServiceProvider,
      Provider<SceneDataBase> sceneDataBaseProvider,
      Provider<Context> contextProvider,
      Provider<ScenePedestalRepository<NormalScene>> scenePedestalRepositoryProvider) {
    this.module = module;
    this.sceneServiceProvider = sceneServiceProvider;
    this.sceneDataBaseProvider = sceneDataBaseProvider;
    this.contextProvider = contextProvider;
    this.scenePedestalRepositoryProvider = scenePedestalRepositoryProvider;
  }

  @Override
  public SceneRepository get() {
    // Java resolves these left to right: service, database, context, then pedestal repository. If
    // the pedestal repository has not been built yet, resolving it requests the service, database
    // and context again; the service and database providers return the cached instances.
    return provideSceneRepository(module, sceneServiceProvider.get(), sceneDataBaseProvider.get(), contextProvider.get(), scenePedestalRepositoryProvider.get());
  }

  public static RepositoryModule_ProvideSceneRepositoryFactory create(RepositoryModule module,
      Provider<ISceneService> sceneServiceProvider,
      Provider<SceneDataBase> sceneDataBaseProvider,
      Provider<Context> contextProvider,
      Provider<ScenePedestalRepository<NormalScene>> scenePedestalRepositoryProvider) {
    return new RepositoryModule_ProvideSceneRepositoryFactory(module, sceneServiceProvider, sceneDataBaseProvider, contextProvider, scenePedestalRepositoryProvider);
  }

  /**
   * Parameter order follows the module method. If that method gains or loses a parameter, this
   * helper, get(), the constructor and create() all have to change together.
   */
  public static SceneRepository provideSceneRepository(RepositoryModule instance,
      ISceneService sceneService,
      SceneDataBase sceneDataBase,
      Context context,
      ScenePedestalRepository<NormalScene> scenePedestalRepository) {
    // Throws if the module method returns null, because @Provides results may not be null.
    return Preconditions.checkNotNullFromProvides(instance.provideSceneRepository(sceneService, sceneDataBase, context, scenePedestalRepository));
  }
}
