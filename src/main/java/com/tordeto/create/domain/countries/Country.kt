/*
 * A country as the API returns it, plus a display name in the user's first preferred locale and a
 * mapper from CountryResponse.
 */
package com.tordeto.create.domain.countries

import androidx.core.os.LocaleListCompat
import com.tordeto.create.data.api.common.responses.CountryResponse
import java.io.Serializable
import java.util.Locale

data class Country(
    val id: String,
    val name: String,
    val ecommerceEnabled: Boolean?
) : Serializable {
    val localizedName: String get() {
        return if (LocaleListCompat.getAdjustedDefault().size() == 0)
            name
        else {
            val currentLocale = LocaleListCompat.getAdjustedDefault().get(0)
            // Builds a region-only locale from the id. For example, id "fr" shown in a German
            // locale gives "Frankreich". A blank result falls back to name.
            val localizedCountryName = Locale("", id.uppercase()).getDisplayCountry(currentLocale)
            localizedCountryName.ifBlank { name }
        }
    }

    companion object {
        fun fromResponse(countryResponse: CountryResponse) =
            Country(countryResponse.id, countryResponse.name, countryResponse.ecommerceEnabled)
    }
}
