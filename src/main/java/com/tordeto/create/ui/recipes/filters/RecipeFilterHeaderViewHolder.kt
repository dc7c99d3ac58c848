/*
 * Binds a section header row, using the node's category name as its title and hiding the search
 * icon.
 */
package com.tordeto.create.ui.recipes.filters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tordeto.create.dev.databinding.ItemRecipeFilterListHeaderBinding
import com.tordeto.create.domain.recipes.RecipeCategoryNode

class RecipeFilterHeaderViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    fun configure(filter: RecipeCategoryNode) {

        val binding = ItemRecipeFilterListHeaderBinding.bind(itemView)

        binding.titleView.text = filter.recipeCategory.name
        // The icon is hidden on every bind, so this header never shows search.
        binding.searchIconView.visibility = View.GONE
    }
}
