/*
 * Supplies LoadLinkLightSceneUseCase objects built from an ActionRepository and a
 * CoroutineDispatcher, both held as injected providers. get() resolves the two providers in turn
 * and passes their values to the static newInstance, which calls the use case constructor. create
 * wraps a pair of providers in a new factory.
 */
package com.tuya.smart.scene.core.domain.action;

import com.tuya.smart.scene.repository.api.ActionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LoadLinkLightSceneUseCase_Factory implements Factory<LoadLinkLightSceneUseCase> {
  private final Provider<ActionRepository> actionRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public LoadLinkLightSceneUseCase_Factory(Provider<ActionRepository> actionRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.actionRepositoryProvider = actionRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LoadLinkLightSceneUseCase get() {
    // Nothing is cached, so each call returns a new use case.
    return newInstance(actionRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static LoadLinkLightSceneUseCase_Factory create(
      Provider<ActionRepository> actionRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new LoadLinkLightSceneUseCase_Factory(actionRepositoryProvider, dispatcherProvider);
  }

  public static LoadLinkLightSceneUseCase newInstance(ActionRepository actionRepository,
      CoroutineDispatcher dispatcher) {
    return new LoadLinkLightSceneUseCase(actionRepository, dispatcher);
  }
}
