/*
 * Row for one country that shows its localized name and reports taps on the whole row.
 */
package com.tordeto.create.ui.onboarding.country_selection

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.tordeto.create.dev.databinding.ItemCountrySelectionBinding
import com.tordeto.create.domain.countries.Country

class CountryListItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    private val binding = ItemCountrySelectionBinding.bind(view)

    /**
     * Each bind replaces the click listener, so a recycled row reports the country it was last
     * bound to.
     */
    fun configure(country: Country, onItemClick: (Country) -> Unit) = with(binding) {
        countryNameTextView.text = country.localizedName
        view.setOnClickListener { onItemClick(country) }
    }
}
