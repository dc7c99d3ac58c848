/*
 * Hands Dagger the DeviceRepository binding. The factory stores the module and an ISceneService
 * provider, and does nothing more until get() is called. At that point it resolves the service and
 * passes it with the module to the static provideDeviceRepository, which invokes the module
 * method. Since no instance is kept, each get() yields a new DefaultDeviceRepository.
 */
package com.tuya.smart.scene.repository.di;

import com.tuya.smart.scene.api.ISceneService;
import com.tuya.smart.scene.repository.api.DeviceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Generated factory of RepositoryModule.provideDeviceRepository(sceneService); the component caches its result (singleton).
 */
public final class RepositoryModule_ProvideDeviceRepositoryFactory implements Factory<DeviceRepository> {
  private final RepositoryModule module;

  private final Provider<ISceneService> sceneServiceProvider;

  public RepositoryModule_ProvideDeviceRepositoryFactory(RepositoryModule module,
      Provider<ISceneService> sceneServiceProvider) {
    this.module = module;
    this.sceneServiceProvider = sceneServiceProvider;
  }

  @Override
  public DeviceRepository get() {
    // The provider is asked for the service on every call. Because the service binding is
    // @Singleton, every repository built here shares one SceneSdk.
    return provideDeviceRepository(module, sceneServiceProvider.get());
  }

  public static RepositoryModule_ProvideDeviceRepositoryFactory create(RepositoryModule module,
      Provider<ISceneService> sceneServiceProvider) {
    return new RepositoryModule_ProvideDeviceRepositoryFactory(module, sceneServiceProvider);
  }

  public static DeviceRepository provideDeviceRepository(RepositoryModule instance,
      ISceneService sceneService) {
    // Throws if the module method returns null, because @Provides results may not be null.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceRepository(sceneService));
  }
}
