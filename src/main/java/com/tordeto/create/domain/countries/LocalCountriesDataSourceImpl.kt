/*
 * Keeps countries in memory only, so before persist, or after a restart, getCountries returns an
 * empty list.
 */
package com.tordeto.create.domain.countries

open class LocalCountriesDataSourceImpl : LocalCountriesDataSource {

    private var countries: List<Country>? = null

    override fun persist(countries: List<Country>) {
        this.countries = countries
    }

    override fun getCountries() = countries ?: emptyList()
}
