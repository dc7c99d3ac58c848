/*
 * Builds WeatherListViewModel instances for Dagger from two providers: a weather-list use case and
 * a scene-loading use case. Dagger obtains the factory through create. Each get call resolves both
 * providers and hands the values to newInstance in constructor order.
 */
package com.tuya.smart.scene.condition.weather;

import com.tuya.smart.scene.core.domain.condition.LoadWeatherListUseCase;
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeatherListViewModel_Factory implements Factory<WeatherListViewModel> {
  private final Provider<LoadWeatherListUseCase> loadWeatherListUseCaseProvider;

  private final Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider;

  /**
   * Only stores the providers; they are resolved later, in get.
   */
  public WeatherListViewModel_Factory(
      Provider<LoadWeatherListUseCase> loadWeatherListUseCaseProvider,
      Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider) {
    this.loadWeatherListUseCaseProvider = loadWeatherListUseCaseProvider;
    this.loadEditSceneUseCaseProvider = loadEditSceneUseCaseProvider;
  }

  /**
   * Each call constructs a new view model; the weather-list value comes first, as the constructor
   * expects.
   */
  @Override
  public WeatherListViewModel get() {
    return newInstance(loadWeatherListUseCaseProvider.get(), loadEditSceneUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static WeatherListViewModel_Factory create(
      Provider<LoadWeatherListUseCase> loadWeatherListUseCaseProvider,
      Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider) {
    return new WeatherListViewModel_Factory(loadWeatherListUseCaseProvider, loadEditSceneUseCaseProvider);
  }

  /**
   * Builds the view model from dependencies already in hand; get uses this same path.
   */
  public static WeatherListViewModel newInstance(LoadWeatherListUseCase loadWeatherListUseCase,
      LoadEditSceneUseCase loadEditSceneUseCase) {
    return new WeatherListViewModel(loadWeatherListUseCase, loadEditSceneUseCase);
  }
}
