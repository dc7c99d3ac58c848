/*
 * Builds EffectivePeriodViewModel objects for Dagger from three use cases: city lookup by
 * coordinate, city lookup by city id, and family settings. The constructor only stores the three
 * providers. get() takes one value from each provider and hands them to the static newInstance.
 * create wraps a set of providers in a new factory.
 */
package com.tuya.smart.scene.construct.extension;

import com.tuya.smart.scene.core.domain.condition.LocateCityByCoordinateUseCase;
import com.tuya.smart.scene.core.domain.edit.FamilySettingUseCase;
import com.tuya.smart.scene.core.domain.extension.LocateCityByCityIdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EffectivePeriodViewModel_Factory implements Factory<EffectivePeriodViewModel> {
  private final Provider<LocateCityByCoordinateUseCase> locateCityByCoordinateUseCaseProvider;

  private final Provider<LocateCityByCityIdUseCase> locateCityByCityIdUseCaseProvider;

  private final Provider<FamilySettingUseCase> familySettingUseCaseProvider;

  public EffectivePeriodViewModel_Factory(
      Provider<LocateCityByCoordinateUseCase> locateCityByCoordinateUseCaseProvider,
      Provider<LocateCityByCityIdUseCase> locateCityByCityIdUseCaseProvider,
      Provider<FamilySettingUseCase> familySettingUseCaseProvider) {
    this.locateCityByCoordinateUseCaseProvider = locateCityByCoordinateUseCaseProvider;
    this.locateCityByCityIdUseCaseProvider = locateCityByCityIdUseCaseProvider;
    this.familySettingUseCaseProvider = familySettingUseCaseProvider;
  }

  @Override
  public EffectivePeriodViewModel get() {
    // Every call asks each provider again and builds a fresh view model, so the factory caches
    // nothing. Whether the use cases are shared between view models depends only on the providers
    // passed in.
    return newInstance(locateCityByCoordinateUseCaseProvider.get(), locateCityByCityIdUseCaseProvider.get(), familySettingUseCaseProvider.get());
  }

  public static EffectivePeriodViewModel_Factory create(
      Provider<LocateCityByCoordinateUseCase> locateCityByCoordinateUseCaseProvider,
      Provider<LocateCityByCityIdUseCase> locateCityByCityIdUseCaseProvider,
      Provider<FamilySettingUseCase> familySettingUseCaseProvider) {
    return new EffectivePeriodViewModel_Factory(locateCityByCoordinateUseCaseProvider, locateCityByCityIdUseCaseProvider, familySettingUseCaseProvider);
  }

  /**
   * The argument order must match the EffectivePeriodViewModel constructor: coordinate lookup,
   * then city id lookup, then family settings.
   */
  public static EffectivePeriodViewModel newInstance(
      LocateCityByCoordinateUseCase locateCityByCoordinateUseCase,
      LocateCityByCityIdUseCase locateCityByCityIdUseCase,
      FamilySettingUseCase familySettingUseCase) {
    return new EffectivePeriodViewModel(locateCityByCoordinateUseCase, locateCityByCityIdUseCase, familySettingUseCase);
  }
}
