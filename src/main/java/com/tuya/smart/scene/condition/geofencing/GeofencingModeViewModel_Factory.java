/*
 * Builds GeofencingModeViewModel instances for Dagger from two use-case providers. create stores
 * the providers. Each get call pulls a value from both providers and passes them to newInstance,
 * which calls the view model's constructor directly. Whether get returns shared or fresh use cases
 * depends on how the providers are scoped.
 */
package com.tuya.smart.scene.condition.geofencing;

import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase;
import com.tuya.smart.scene.core.domain.edit.UpdateEditConditionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeofencingModeViewModel_Factory implements Factory<GeofencingModeViewModel> {
  private final Provider<UpdateEditConditionUseCase> updateEditConditionUseCaseProvider;

  private final Provider<LoadEditSceneUseCase> loadEditConditionUseCaseProvider;

  public GeofencingModeViewModel_Factory(
      Provider<UpdateEditConditionUseCase> updateEditConditionUseCaseProvider,
      Provider<LoadEditSceneUseCase> loadEditConditionUseCaseProvider) {
    this.updateEditConditionUseCaseProvider = updateEditConditionUseCaseProvider;
    this.loadEditConditionUseCaseProvider = loadEditConditionUseCaseProvider;
  }

  @Override
  public GeofencingModeViewModel get() {
    // The update use case goes first and the load use case second, matching the constructor's
    // parameter order.
    return newInstance(updateEditConditionUseCaseProvider.get(), loadEditConditionUseCaseProvider.get());
  }

  public static GeofencingModeViewModel_Factory create(
      Provider<UpdateEditConditionUseCase> updateEditConditionUseCaseProvider,
      Provider<LoadEditSceneUseCase> loadEditConditionUseCaseProvider) {
    return new GeofencingModeViewModel_Factory(updateEditConditionUseCaseProvider, loadEditConditionUseCaseProvider);
  }

  /**
   * Takes already resolved use cases, so a view model can be built without any providers.
   */
  public static GeofencingModeViewModel newInstance(
      UpdateEditConditionUseCase updateEditConditionUseCase,
      LoadEditSceneUseCase loadEditConditionUseCase) {
    return new GeofencingModeViewModel(updateEditConditionUseCase, loadEditConditionUseCase);
  }
}
