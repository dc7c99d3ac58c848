package com.tordeto.create.usecases.countries

import com.tordeto.create.domain.countries.Country

/**
 * Use Case that provides the default country.
 */
interface GetDefaultCountryInteractor {

    /**
     * The default country
     */
    suspend fun getDefaultCountry(isGuestLogin: Boolean? = false): Country
}
