/*
 * Builds ChooseCityViewModel instances for Dagger from four providers: a coordinate-locating use
 * case, a city-list use case, a family-setting use case and an Android Context. Dagger obtains the
 * factory through create. Each get call then asks every provider for a value and passes the four
 * values to newInstance, which calls the view model constructor in that fixed argument order.
 */
package com.tuya.smart.scene.condition.position;

import android.content.Context;

import com.tuya.smart.scene.core.domain.condition.LoadCityListUseCase;
import com.tuya.smart.scene.core.domain.condition.LocateCityByCoordinateUseCase;
import com.tuya.smart.scene.core.domain.edit.FamilySettingUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseCityViewModel_Factory implements Factory<ChooseCityViewModel> {
  private final Provider<LocateCityByCoordinateUseCase> locateCityByCoordinateUseCaseProvider;

  private final Provider<LoadCityListUseCase> loadCityListUseCaseProvider;

  private final Provider<FamilySettingUseCase> familySettingUseCaseProvider;

  private final Provider<Context> contextProvider;

  /**
   * Only stores the providers; none of them is asked for a value until get runs.
   */
  public ChooseCityViewModel_Factory(
      Provider<LocateCityByCoordinateUseCase> locateCityByCoordinateUseCaseProvider,
      Provider<LoadCityListUseCase> loadCityListUseCaseProvider,
      Provider<FamilySettingUseCase> familySettingUseCaseProvider, Provider<Context> contextProvider
  ) {
    this.locateCityByCoordinateUseCaseProvider = locateCityByCoordinateUseCaseProvider;
    this.loadCityListUseCaseProvider = loadCityListUseCaseProvider;
    this.familySettingUseCaseProvider = familySettingUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Every call constructs a new view model. The providers are resolved here rather than in the
   * constructor, and their order matches the constructor's parameters.
   */
  @Override
  public ChooseCityViewModel get() {
    return newInstance(locateCityByCoordinateUseCaseProvider.get(), loadCityListUseCaseProvider.get(), familySettingUseCaseProvider.get(), contextProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static ChooseCityViewModel_Factory create(
      Provider<LocateCityByCoordinateUseCase> locateCityByCoordinateUseCaseProvider,
      Provider<LoadCityListUseCase> loadCityListUseCaseProvider,
      Provider<FamilySettingUseCase> familySettingUseCaseProvider, Provider<Context> contextProvider
  ) {
    return new ChooseCityViewModel_Factory(locateCityByCoordinateUseCaseProvider, loadCityListUseCaseProvider, familySettingUseCaseProvider, contextProvider);
  }

  /**
   * Builds the view model straight from dependencies that are already in hand, bypassing the
   * providers; get uses this same path.
   */
  public static ChooseCityViewModel newInstance(
      LocateCityByCoordinateUseCase locateCityByCoordinateUseCase,
      LoadCityListUseCase loadCityListUseCase, FamilySettingUseCase familySettingUseCase,
      Context context) {
    return new ChooseCityViewModel(locateCityByCoordinateUseCase, loadCityListUseCase, familySettingUseCase, context);
  }
}
