/*
 * Picks the default country by loading the full country list and asking CountrySelectionUtils for
 * the current country among it. When that lookup returns null, the utility's fallback country is
 * used instead. The isGuestLogin argument is not read.
 */
package com.tordeto.create.usecases.countries

import android.content.Context

import com.tordeto.create.domain.countries.Country
import com.tordeto.create.utils.CountrySelectionUtils

/**
 * Implementation of [GetDefaultCountryInteractor]
 */
class GetDefaultCountryInteractorImpl(
    private val context: Context,
    private val getCountriesInteractor: GetCountriesInteractor
) : GetDefaultCountryInteractor {
    override suspend fun getDefaultCountry(isGuestLogin: Boolean?): Country {
        val countries = getCountriesInteractor.getCountries()

        return CountrySelectionUtils.getCurrentCountry(context, countries) ?:  CountrySelectionUtils.getFallbackCountry()
    }
}
