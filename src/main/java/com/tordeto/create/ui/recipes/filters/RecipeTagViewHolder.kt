/*
 * Binds the search row: it sets a fixed label from string resources, shows the navigation icon and
 * forwards any tap on the row to the callback.
 */
package com.tordeto.create.ui.recipes.filters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ItemRecipeFilterListBinding
import com.tordeto.create.utils.ResourcesWrapper

class RecipeTagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun configure(onSelected: () -> Unit) {
        with(ItemRecipeFilterListBinding.bind(itemView)) {
            nameView.text = ResourcesWrapper.getString(R.string.create_recipes_filters_search_ingredients)
            navigateIcon.visibility = View.VISIBLE
            // Android keeps a single click listener per view, so rebinding replaces the old
            // callback instead of adding another.
            root.setOnClickListener { onSelected() }
        }
    }

}
