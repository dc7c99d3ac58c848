/*
 * Hands Dagger the ScenePedestalRepository binding for NormalScene. The factory stores the module
 * and three providers, for the service, the database and the context. get() resolves them and
 * passes all three to the static provideScenePedestalRepository, which calls the module method.
 * Each get() builds a new DefaultScenePedestalRepository.
 */
package com.tuya.smart.scene.repository.di;

import android.content.Context;

import com.tuya.smart.scene.api.ISceneService;
import com.tuya.smart.scene.model.NormalScene;
import com.tuya.smart.scene.pedestal.repo.api.ScenePedestalRepository;
import com.tuya.smart.scene.repository.db.SceneDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Generated factory of RepositoryModule.provideScenePedestalRepository(sceneService, sceneDataBase, context); the component caches its result (singleton).
 */
public final class RepositoryModule_ProvideScenePedestalRepositoryFactory implements Factory<ScenePedestalRepository<NormalScene>> {
  private final RepositoryModule module;

  private final Provider<ISceneService> sceneServiceProvider;

  private final Provider<SceneDataBase> sceneDataBaseProvider;

  /**
   * The context is supplied to this repository directly, in addition to the database that was
   * built from a context.
   */
  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvideScenePedestalRepositoryFactory(RepositoryModule module,
      Provider<ISceneService> sceneServiceProvider,
      Provider<SceneDataBase> sceneDataBaseProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.sceneServiceProvider = sceneServiceProvider;
    this.sceneDataBaseProvider = sceneDataBaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ScenePedestalRepository<NormalScene> get() {
    // The arguments are resolved in order: service, then database, then context. The database
    // provider may need the context to build the database on first use, so the context can be
    // requested twice in one call.
    return provideScenePedestalRepository(module, sceneServiceProvider.get(), sceneDataBaseProvider.get(), contextProvider.get());
  }

  public static RepositoryModule_ProvideScenePedestalRepositoryFactory create(RepositoryModule module,
      Provider<ISceneService> sceneServiceProvider,
      Provider<SceneDataBase> sceneDataBaseProvider,
      Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideScenePedestalRepositoryFactory(module, sceneServiceProvider, sceneDataBaseProvider, contextProvider);
  }

  /**
   * The arguments must come in this order, because they are passed straight to the module method
   * in that sequence.
   */
  public static ScenePedestalRepository<NormalScene> provideScenePedestalRepository(RepositoryModule instance,
      ISceneService sceneService,
      SceneDataBase sceneDataBase,
      Context context) {
    // Throws if the module method returns null, because @Provides results may not be null.
    return Preconditions.checkNotNullFromProvides(instance.provideScenePedestalRepository(sceneService, sceneDataBase, context));
  }
}
