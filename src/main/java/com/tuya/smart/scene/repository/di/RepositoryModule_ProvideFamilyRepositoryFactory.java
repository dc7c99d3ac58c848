/*
 * Hands Dagger the FamilySettingRepository binding, named after the module method
 * provideFamilyRepository rather than the type it returns. The factory holds the module and a
 * SceneDataBase provider. get() resolves the database and passes it to the static helper, which
 * calls the module method. Each call returns a new DefaultFamilySettingRepository.
 */
package com.tuya.smart.scene.repository.di;

import com.tuya.smart.scene.repository.api.FamilySettingRepository;
import com.tuya.smart.scene.repository.db.SceneDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Generated factory of RepositoryModule.provideFamilyRepository(sceneDataBase); the component caches its result (singleton).
 */
public final class RepositoryModule_ProvideFamilyRepositoryFactory implements Factory<FamilySettingRepository> {
  private final RepositoryModule module;

  private final Provider<SceneDataBase> sceneDataBaseProvider;

  public RepositoryModule_ProvideFamilyRepositoryFactory(RepositoryModule module,
      Provider<SceneDataBase> sceneDataBaseProvider) {
    this.module = module;
    this.sceneDataBaseProvider = sceneDataBaseProvider;
  }

  @Override
  public FamilySettingRepository get() {
    // Only the database is needed here, so resolving this binding creates the scene service only
    // if the database itself depends on it.
    return provideFamilyRepository(module, sceneDataBaseProvider.get());
  }

  public static RepositoryModule_ProvideFamilyRepositoryFactory create(RepositoryModule module,
      Provider<SceneDataBase> sceneDataBaseProvider) {
    return new RepositoryModule_ProvideFamilyRepositoryFactory(module, sceneDataBaseProvider);
  }

  public static FamilySettingRepository provideFamilyRepository(RepositoryModule instance,
      SceneDataBase sceneDataBase) {
    // Throws if the module method returns null, because @Provides results may not be null.
    return Preconditions.checkNotNullFromProvides(instance.provideFamilyRepository(sceneDataBase));
  }
}
