/*
 * Binds the header row of a sub-filter list by setting its title to a localized string, so every
 * header built this way shows the same text.
 */
package com.tordeto.create.ui.recipes.filters.subfilters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ItemRecipeFilterListHeaderBinding
import com.tordeto.create.utils.ResourcesWrapper

internal class RecipeFilterHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun configure() {
        with (ItemRecipeFilterListHeaderBinding.bind(itemView)) {
            titleView.text = ResourcesWrapper.getString(R.string.create_recipes_filters_header)
        }
    }

}
