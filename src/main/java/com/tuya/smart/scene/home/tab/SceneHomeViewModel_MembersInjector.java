/*
 * Fills SceneHomeViewModel's loadGuideBannerSceneUseCase field after the object has been
 * constructed. The constructor or create stores a Provider; each injectMembers call asks that
 * Provider for a value and passes it to the static setter, which can also be called directly with
 * a use case that is already at hand.
 */
package com.tuya.smart.scene.home.tab;

import com.tuya.smart.scene.core.domain.home.LoadGuideBannerSceneUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets SceneHomeViewModel's one injected field after construction.
 */
public final class SceneHomeViewModel_MembersInjector implements MembersInjector<SceneHomeViewModel> {
  private final Provider<LoadGuideBannerSceneUseCase> loadGuideBannerSceneUseCaseProvider;

  public SceneHomeViewModel_MembersInjector(
      Provider<LoadGuideBannerSceneUseCase> loadGuideBannerSceneUseCaseProvider) {
    this.loadGuideBannerSceneUseCaseProvider = loadGuideBannerSceneUseCaseProvider;
  }

  public static MembersInjector<SceneHomeViewModel> create(
      Provider<LoadGuideBannerSceneUseCase> loadGuideBannerSceneUseCaseProvider) {
    return new SceneHomeViewModel_MembersInjector(loadGuideBannerSceneUseCaseProvider);
  }

  @Override
  public void injectMembers(SceneHomeViewModel instance) {
    // The use case is obtained only here, when an instance is injected, not when this injector is
    // created.
    injectLoadGuideBannerSceneUseCase(instance, loadGuideBannerSceneUseCaseProvider.get());
  }

  public static void injectLoadGuideBannerSceneUseCase(SceneHomeViewModel instance,
      LoadGuideBannerSceneUseCase loadGuideBannerSceneUseCase) {
    instance.loadGuideBannerSceneUseCase = loadGuideBannerSceneUseCase;
  }
}
