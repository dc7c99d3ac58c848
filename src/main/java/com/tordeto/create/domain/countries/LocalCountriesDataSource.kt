/*
 * In-process country cache: read the stored list or replace it wholesale.
 */
package com.tordeto.create.domain.countries

interface LocalCountriesDataSource {
    fun getCountries(): List<Country>
    fun persist(countries: List<Country>)
}
