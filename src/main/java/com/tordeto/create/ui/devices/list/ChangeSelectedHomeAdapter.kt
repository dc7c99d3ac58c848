/*
 * Shows homes in a RecyclerView, one inflated item_select_home row per entry, and passes each
 * row's home, the selected id and the click callback to ChangeSelectedHomeViewHolder, which does
 * all the binding.
 */
package com.tordeto.create.ui.devices.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ikohs.home.R
import com.tordeto.create.domain.homes.Home

/**
 * [RecyclerView.Adapter] for the list of Homes
 */
class ChangeSelectedHomeAdapter(
    val homes: List<Home>,
    val selectedHomeId: Long?,
    val onHomeClickedListener: (home: Home) -> Unit
) : RecyclerView.Adapter<ChangeSelectedHomeViewHolder>() {

    /**
     * Adapter override
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ChangeSelectedHomeViewHolder {
        return ChangeSelectedHomeViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_select_home, parent, false)
        )
    }

    /**
     * Adapter override
     */
    override fun onBindViewHolder(holder: ChangeSelectedHomeViewHolder, position: Int) {
        // Every row gets the same selectedHomeId and listener, so a null id leaves all rows
        // unselected.
        holder.configure(homes[position], selectedHomeId, onHomeClickedListener)
    }

    /**
     * Adapter override
     */
    override fun getItemCount() = homes.size
}
