/*
 * Registers the country-list chain into a Koin module supplied by the caller. Remote and local
 * data sources feed one shared repository, and the countries interactor wraps that repository.
 * That interactor is injected into both the default-country interactor and the country selection
 * view model. Each get() resolves by the constructor parameter's type, so every such type must be
 * declared in the same Koin graph or creation fails on first lookup.
 */
package com.tordeto.create

import com.tordeto.create.domain.countries.CountriesRepository
import com.tordeto.create.domain.countries.CountriesRepositoryImpl
import com.tordeto.create.domain.countries.LocalCountriesDataSourceImpl
import com.tordeto.create.domain.countries.RemoteCountriesDataSourceImpl
import com.tordeto.create.domain.countries.LocalCountriesDataSource
import com.tordeto.create.domain.countries.RemoteCountriesDataSource
import com.tordeto.create.ui.onboarding.country_selection.CountrySelectionViewModel
import com.tordeto.create.usecases.countries.GetCountriesInteractor
import com.tordeto.create.usecases.countries.GetCountriesInteractorImpl
import com.tordeto.create.usecases.countries.GetDefaultCountryInteractor
import com.tordeto.create.usecases.countries.GetDefaultCountryInteractorImpl

import org.koin.core.module.Module

internal object CreateApplicationCountriesModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.apply {
            factory<RemoteCountriesDataSource> {
                RemoteCountriesDataSourceImpl(
                    apiClient = get()
                )
            }
            factory<LocalCountriesDataSource> { _ -> LocalCountriesDataSourceImpl() }
            // Declared as single, so every interactor shares one repository and whatever it holds;
            // the other entries are factories that build a new instance on each lookup.
            single<CountriesRepository> {
                CountriesRepositoryImpl(
                    localDataSource = get(),
                    remoteDataSource = get()
                )
            }
            factory<GetCountriesInteractor> {
                GetCountriesInteractorImpl(countriesRepository = get())
            }
            factory<GetDefaultCountryInteractor> {
                GetDefaultCountryInteractorImpl(context = get(), getCountriesInteractor = get())
            }
            factory<CountrySelectionViewModel> {
                CountrySelectionViewModel(getCountriesInteractor = get())
            }
        }
    }
}
