/*
 * Hands Dagger the EditScenePedestalRepository binding for SceneCondition, SceneAction and
 * NormalScene. The module method takes no inputs, so the factory keeps only the module and holds
 * no providers. get() forwards the module to the static helper, which calls the method. Each call
 * constructs a new DefaultEditScenePedestalRepository through its empty constructor.
 */
package com.tuya.smart.scene.repository.di;

import com.tuya.smart.scene.model.NormalScene;
import com.tuya.smart.scene.model.action.SceneAction;
import com.tuya.smart.scene.model.condition.SceneCondition;
import com.tuya.smart.scene.pedestal.repo.api.EditScenePedestalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Generated factory of RepositoryModule.provideEditScenePedestalRepository(); the component caches its result (singleton).
 */
public final class RepositoryModule_ProvideEditScenePedestalRepositoryFactory implements Factory<EditScenePedestalRepository<SceneCondition, SceneAction, NormalScene>> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideEditScenePedestalRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public EditScenePedestalRepository<SceneCondition, SceneAction, NormalScene> get() {
    // With no dependencies to resolve, this call cannot trigger creation of any other binding.
    return provideEditScenePedestalRepository(module);
  }

  public static RepositoryModule_ProvideEditScenePedestalRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideEditScenePedestalRepositoryFactory(module);
  }

  public static EditScenePedestalRepository<SceneCondition, SceneAction, NormalScene> provideEditScenePedestalRepository(RepositoryModule instance) {
    // Throws if the module method returns null, because @Provides results may not be null.
    return Preconditions.checkNotNullFromProvides(instance.provideEditScenePedestalRepository());
  }
}
