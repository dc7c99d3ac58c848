/*
 * Creates WeatherDetailViewModel objects for Dagger from six use case providers. The constructor
 * or create only stores the providers. Each get call then asks every provider for a value, in
 * field order, and passes the six results to newInstance, which calls the view model's
 * constructor. Nothing is cached between calls, so each get yields a new view model, and whether
 * the use cases inside it are shared depends only on how each provider was bound.
 */
package com.tuya.smart.scene.condition.weather.detail;

import com.tuya.smart.scene.core.domain.condition.LoadEditWeatherDetailUseCase;
import com.tuya.smart.scene.core.domain.condition.LoadWeatherDetailUseCase;
import com.tuya.smart.scene.core.domain.condition.LocateCityByCoordinateUseCase;
import com.tuya.smart.scene.core.domain.edit.FamilySettingUseCase;
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase;
import com.tuya.smart.scene.core.domain.edit.UpdateEditConditionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeatherDetailViewModel_Factory implements Factory<WeatherDetailViewModel> {
  /**
   * Providers are kept instead of resolved use cases, so resolution waits until get runs and
   * happens again on every call.
   */
  private final Provider<LocateCityByCoordinateUseCase> locateCityByCoordinateUseCaseProvider;

  private final Provider<LoadWeatherDetailUseCase> loadWeatherDetailUseCaseProvider;

  private final Provider<LoadEditWeatherDetailUseCase> loadEditWeatherDetailUseCaseProvider;

  private final Provider<UpdateEditConditionUseCase> updateEditConditionUseCaseProvider;

  private final Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider;

  private final Provider<FamilySettingUseCase> familySettingUseCaseProvider;

  public WeatherDetailViewModel_Factory(
      Provider<LocateCityByCoordinateUseCase> locateCityByCoordinateUseCaseProvider,
      Provider<LoadWeatherDetailUseCase> loadWeatherDetailUseCaseProvider,
      Provider<LoadEditWeatherDetailUseCase> loadEditWeatherDetailUseCaseProvider,
      Provider<UpdateEditConditionUseCase> updateEditConditionUseCaseProvider,
      Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider,
      Provider<FamilySettingUseCase> familySettingUseCaseProvider) {
    this.locateCityByCoordinateUseCaseProvider = locateCityByCoordinateUseCaseProvider;
    this.loadWeatherDetailUseCaseProvider = loadWeatherDetailUseCaseProvider;
    this.loadEditWeatherDetailUseCaseProvider = loadEditWeatherDetailUseCaseProvider;
    this.updateEditConditionUseCaseProvider = updateEditConditionUseCaseProvider;
    this.loadEditSceneUseCaseProvider = loadEditSceneUseCaseProvider;
    this.familySettingUseCaseProvider = familySettingUseCaseProvider;
  }

  @Override
  public WeatherDetailViewModel get() {
    // All six providers are resolved on every call and passed by position; every parameter type
    // differs, so a misordered argument fails to compile rather than wiring in the wrong use case.
    return newInstance(locateCityByCoordinateUseCaseProvider.get(), loadWeatherDetailUseCaseProvider.get(), loadEditWeatherDetailUseCaseProvider.get(), updateEditConditionUseCaseProvider.get(), loadEditSceneUseCaseProvider.get(), familySettingUseCaseProvider.get());
  }

  /**
   * Static alternative to the constructor that performs no checks, so a null provider only shows
   * up as a NullPointerException when get first calls it.
   */
  public static WeatherDetailViewModel_Factory create(
      Provider<LocateCityByCoordinateUseCase> locateCityByCoordinateUseCaseProvider,
      Provider<LoadWeatherDetailUseCase> loadWeatherDetailUseCaseProvider,
      Provider<LoadEditWeatherDetailUseCase> loadEditWeatherDetailUseCaseProvider,
      Provider<UpdateEditConditionUseCase> updateEditConditionUseCaseProvider,
      Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider,
      Provider<FamilySettingUseCase> familySettingUseCaseProvider) {
    return new WeatherDetailViewModel_Factory(locateCityByCoordinateUseCaseProvider, loadWeatherDetailUseCaseProvider, loadEditWeatherDetailUseCaseProvider, updateEditConditionUseCaseProvider, loadEditSceneUseCaseProvider, familySettingUseCaseProvider);
  }

  /**
   * Builds the view model from use cases that are already resolved, bypassing the providers; get
   * goes through here, so both paths construct it the same way.
   */
  public static WeatherDetailViewModel newInstance(
      LocateCityByCoordinateUseCase locateCityByCoordinateUseCase,
      LoadWeatherDetailUseCase loadWeatherDetailUseCase,
      LoadEditWeatherDetailUseCase loadEditWeatherDetailUseCase,
      UpdateEditConditionUseCase updateEditConditionUseCase,
      LoadEditSceneUseCase loadEditSceneUseCase, FamilySettingUseCase familySettingUseCase) {
    return new WeatherDetailViewModel(locateCityByCoordinateUseCase, loadWeatherDetailUseCase, loadEditWeatherDetailUseCase, updateEditConditionUseCase, loadEditSceneUseCase, familySettingUseCase);
  }
}
