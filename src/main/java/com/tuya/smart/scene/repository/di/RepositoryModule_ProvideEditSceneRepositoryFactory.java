/*
 * Hands Dagger the EditSceneRepository binding. The factory holds the module and a provider of the
 * edit pedestal repository. get() resolves that repository first and then passes it to the static
 * provideEditSceneRepository, which wraps it in a new DefaultEditSceneRepository. Each call builds
 * a new wrapper, but the pedestal repository it wraps is the one shared @Singleton instance.
 */
package com.tuya.smart.scene.repository.di;

import com.tuya.smart.scene.model.NormalScene;
import com.tuya.smart.scene.model.action.SceneAction;
import com.tuya.smart.scene.model.condition.SceneCondition;
import com.tuya.smart.scene.pedestal.repo.api.EditScenePedestalRepository;
import com.tuya.smart.scene.repository.api.EditSceneRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Generated factory of RepositoryModule.provideEditSceneRepository(editScenePedestalRepository); the component caches its result (singleton).
 */
public final class RepositoryModule_ProvideEditSceneRepositoryFactory implements Factory<EditSceneRepository> {
  private final RepositoryModule module;

  /**
   * The type arguments are part of the binding key. This provider is matched to
   * provideEditScenePedestalRepository only because both name exactly SceneCondition, SceneAction
   * and NormalScene, in that order.
   */
  private final Provider<EditScenePedestalRepository<SceneCondition, SceneAction, NormalScene>> editScenePedestalRepositoryProvider;

  public RepositoryModule_ProvideEditSceneRepositoryFactory(RepositoryModule module,
      Provider<EditScenePedestalRepository<SceneCondition, SceneAction, NormalScene>> editScenePedestalRepositoryProvider) {
    this.module = module;
    this.editScenePedestalRepositoryProvider = editScenePedestalRepositoryProvider;
  }

  @Override
  public EditSceneRepository get() {
    // Resolving the pedestal repository here may construct it on first use; later calls receive
    // the cached singleton.
    return provideEditSceneRepository(module, editScenePedestalRepositoryProvider.get());
  }

  public static RepositoryModule_ProvideEditSceneRepositoryFactory create(RepositoryModule module,
      Provider<EditScenePedestalRepository<SceneCondition, SceneAction, NormalScene>> editScenePedestalRepositoryProvider) {
    return new RepositoryModule_ProvideEditSceneRepositoryFactory(module, editScenePedestalRepositoryProvider);
  }

  public static EditSceneRepository provideEditSceneRepository(RepositoryModule instance,
      EditScenePedestalRepository<SceneCondition, SceneAction, NormalScene> editScenePedestalRepository) {
    // Throws if the module method returns null, because @Provides results may not be null.
    return Preconditions.checkNotNullFromProvides(instance.provideEditSceneRepository(editScenePedestalRepository));
  }
}
