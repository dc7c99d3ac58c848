/*
 * Feeds geocoded addresses into a RecyclerView, inflating one suggestion row per item and giving
 * each row the same click callback passed to the constructor.
 */
package com.tordeto.create.ui.main.location_selection

import android.location.Address
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ikohs.home.R

internal class LocationSelectionAddressAdapter(
    val onItemClicked: (address: Address) -> Unit
) : RecyclerView.Adapter<AddressSuggestionViewHolder>() {

    private var items: List<Address> = emptyList()

    fun setItems(items: List<Address>) {
        // Replaces the whole list at once, with no diffing.
        this.items = items
        // Redraws every row, so even a single changed item rebinds the full list.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressSuggestionViewHolder {
        val itemView = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_location_selection_result, parent, false)
        return AddressSuggestionViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: AddressSuggestionViewHolder, position: Int) {
        // The position indexes into the list set last, which is the same list getItemCount
        // reports, so it stays in range.
        holder.configure(items[position], onItemClicked)
    }

    override fun getItemCount() = items.size

}
