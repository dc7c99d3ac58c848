/*
 * Builds TimerViewModel instances for Dagger from three providers: a scene-loading use case, a
 * condition-updating use case and an Android Context. Dagger obtains the factory through create.
 * Each get call asks every provider for a value and passes them to newInstance, which calls the
 * constructor in that order.
 */
package com.tuya.smart.scene.condition.timer;

import android.content.Context;

import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase;
import com.tuya.smart.scene.core.domain.edit.UpdateEditConditionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimerViewModel_Factory implements Factory<TimerViewModel> {
  private final Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider;

  private final Provider<UpdateEditConditionUseCase> updateEditConditionUseCaseProvider;

  private final Provider<Context> contextProvider;

  /**
   * Only stores the providers; nothing is resolved until get runs.
   */
  public TimerViewModel_Factory(
      Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider,
      Provider<UpdateEditConditionUseCase> updateEditConditionUseCaseProvider,
      Provider<Context> contextProvider) {
    this.loadEditSceneUseCaseProvider = loadEditSceneUseCaseProvider;
    this.updateEditConditionUseCaseProvider = updateEditConditionUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call constructs a new view model, with the provider values in constructor parameter
   * order.
   */
  @Override
  public TimerViewModel get() {
    return newInstance(loadEditSceneUseCaseProvider.get(), updateEditConditionUseCaseProvider.get(), contextProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static TimerViewModel_Factory create(
      Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider,
      Provider<UpdateEditConditionUseCase> updateEditConditionUseCaseProvider,
      Provider<Context> contextProvider) {
    return new TimerViewModel_Factory(loadEditSceneUseCaseProvider, updateEditConditionUseCaseProvider, contextProvider);
  }

  /**
   * Builds the view model from dependencies already in hand; get uses this same path.
   */
  public static TimerViewModel newInstance(LoadEditSceneUseCase loadEditSceneUseCase,
      UpdateEditConditionUseCase updateEditConditionUseCase, Context context) {
    return new TimerViewModel(loadEditSceneUseCase, updateEditConditionUseCase, context);
  }
}
