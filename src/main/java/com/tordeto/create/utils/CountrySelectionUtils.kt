package com.tordeto.create.utils

import android.content.Context

import com.tordeto.create.domain.countries.Country

object CountrySelectionUtils {

    fun getCurrentCountry(context: Context, countries: List<Country>): Country? {
        val currentLocale = context.resources.configuration.locales.get(0)
        // Case-insensitive match against the primary locale's region code; null when none
        // matches.
        return countries.find { country -> country.id.equals(currentLocale.country, ignoreCase = true) }
    }

    fun getFallbackCountry() = Country("gb", "United Kingdom", true)

}
