/*
 * Hands Dagger the SceneDataBase binding. The factory keeps the module and a Context provider.
 * get() resolves the context and passes it to the static provideSceneDb, which calls the module
 * method. Every get() constructs a new SceneDataBase from that context.
 */
package com.tuya.smart.scene.repository.di;

import android.content.Context;

import com.tuya.smart.scene.repository.db.SceneDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Generated factory of RepositoryModule.provideSceneDb(context); the component caches its result (singleton).
 */
public final class RepositoryModule_ProvideSceneDbFactory implements Factory<SceneDataBase> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvideSceneDbFactory(RepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SceneDataBase get() {
    // The context is fetched only when a database is actually requested.
    return provideSceneDb(module, contextProvider.get());
  }

  public static RepositoryModule_ProvideSceneDbFactory create(RepositoryModule module,
      Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideSceneDbFactory(module, contextProvider);
  }

  public static SceneDataBase provideSceneDb(RepositoryModule instance,
      Context context) {
    // Throws if the module method returns null, because @Provides results may not be null.
    return Preconditions.checkNotNullFromProvides(instance.provideSceneDb(context));
  }
}
