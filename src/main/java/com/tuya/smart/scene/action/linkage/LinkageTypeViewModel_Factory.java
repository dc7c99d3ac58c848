/*
 * Supplies LinkageTypeViewModel instances by resolving an edit-scene loader and a
 * linked-light-scene loader from stored providers and passing them, in that order, to the view
 * model constructor through newInstance.
 */
package com.tuya.smart.scene.action.linkage;

import com.tuya.smart.scene.core.domain.action.LoadLinkLightSceneUseCase;
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinkageTypeViewModel_Factory implements Factory<LinkageTypeViewModel> {
  private final Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider;

  private final Provider<LoadLinkLightSceneUseCase> loadLinkLightSceneUseCaseProvider;

  public LinkageTypeViewModel_Factory(Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider,
      Provider<LoadLinkLightSceneUseCase> loadLinkLightSceneUseCaseProvider) {
    this.loadEditSceneUseCaseProvider = loadEditSceneUseCaseProvider;
    this.loadLinkLightSceneUseCaseProvider = loadLinkLightSceneUseCaseProvider;
  }

  @Override
  public LinkageTypeViewModel get() {
    // Resolves both providers on every call, so each call yields a separate view model, and an
    // exception from either provider surfaces here.
    return newInstance(loadEditSceneUseCaseProvider.get(), loadLinkLightSceneUseCaseProvider.get());
  }

  public static LinkageTypeViewModel_Factory create(
      Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider,
      Provider<LoadLinkLightSceneUseCase> loadLinkLightSceneUseCaseProvider) {
    return new LinkageTypeViewModel_Factory(loadEditSceneUseCaseProvider, loadLinkLightSceneUseCaseProvider);
  }

  public static LinkageTypeViewModel newInstance(LoadEditSceneUseCase loadEditSceneUseCase,
      LoadLinkLightSceneUseCase loadLinkLightSceneUseCase) {
    // Usable without providers when a caller already holds both use cases; the argument order must
    // match the view model constructor.
    return new LinkageTypeViewModel(loadEditSceneUseCase, loadLinkLightSceneUseCase);
  }
}
