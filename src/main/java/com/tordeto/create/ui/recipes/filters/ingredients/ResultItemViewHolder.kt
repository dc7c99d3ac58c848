/*
 * Binds one result row to a tag: its name becomes the label, a checkmark appears only when
 * isSelected, and the navigation icon is hidden because this layout is shared with the search row.
 */
package com.tordeto.create.ui.recipes.filters.ingredients

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tordeto.create.dev.databinding.ItemRecipeFilterListBinding
import com.tordeto.create.domain.recipes.RecipeTag

internal class ResultItemViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    fun configure(
        recipeTag: RecipeTag,
        isSelected: Boolean,
        onSelection: (RecipeTag) -> Unit
    ) {
        with(ItemRecipeFilterListBinding.bind(itemView)) {
            nameView.text = recipeTag.name
            checkboxIcon.visibility = if (isSelected) View.VISIBLE else View.GONE
            navigateIcon.visibility = View.GONE

            // The tag captured at bind time is passed back, so a recycled holder reports the tag
            // it was last configured with.
            root.setOnClickListener { onSelection(recipeTag) }
        }
    }

}
