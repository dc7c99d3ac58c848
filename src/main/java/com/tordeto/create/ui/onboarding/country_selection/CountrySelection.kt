/*
 * Actions and view state for the country selection screen. ViewState.initial is the starting
 * state: not loading, no countries, no selection and no error. Failures are held as a Throwable in
 * error, and DismissError is the action for clearing it.
 */
package com.tordeto.create.ui.onboarding.country_selection

import com.tordeto.create.domain.countries.Country

sealed class CountrySelection {
    sealed class Action {
        object LoadCountries : Action()
        data class CountriesLoaded(val countries: List<Country>) : Action()
        data class CountryLoadFailed(val error: Throwable) : Action()
        data class CountrySelected(val country: Country) : Action()
        object DismissError : Action()
    }
    data class ViewState(
        val isLoading: Boolean,
        val selectedCountry: Country?,
        val loadedCountries: List<Country>,
        val error: Throwable?,
    ) {
        companion object {
            val initial = ViewState(
                isLoading = false,
                selectedCountry = null,
                loadedCountries = emptyList(),
                error = null,
            )
        }
    }
}
