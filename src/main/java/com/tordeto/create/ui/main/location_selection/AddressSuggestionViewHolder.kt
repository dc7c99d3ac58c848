/*
 * Binds one geocoded address into a suggestion row and sends taps on that row back to the caller;
 * the adapter calls configure for each bound position.
 */
package com.tordeto.create.ui.main.location_selection

import android.location.Address
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.tordeto.create.dev.databinding.ItemLocationSelectionResultBinding

internal data class AddressSuggestionViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    fun configure(address: Address, onItemClicked: (Address) -> Unit) {
        with (ItemLocationSelectionResultBinding.bind(view)) {
            addressLine1.text = address.thoroughfare
            // A null locality or postal code is dropped, so a row with only one of them shows no
            // stray comma.
            addressLine2.text = listOfNotNull(address.locality, address.postalCode).joinToString(", ")
            view.setOnClickListener { onItemClicked(address) }
        }
    }
}
