/*
 * Binds one child category row: its name, a navigate arrow shown only when the node has children,
 * and a checkbox driven by the caller's checkSelection predicate. It also counts the direct
 * children that pass that predicate, and hands a tap to onItemSelectionChanged, so the selection
 * state stays with the caller.
 */
package com.tordeto.create.ui.recipes.filters.subfilters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tordeto.create.dev.databinding.ItemRecipeFilterListBinding
import com.tordeto.create.domain.recipes.RecipeCategoryNode

internal class RecipeFilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun configure(
        filter: RecipeCategoryNode,
        checkSelection: (RecipeCategoryNode) -> Boolean,
        onItemSelectionChanged: (RecipeCategoryNode) -> Unit,
    ) {
        with (ItemRecipeFilterListBinding.bind(itemView)) {
            nameView.text = filter.recipeCategory.name
            navigateIcon.visibility = if (filter.children.isNotEmpty()) {
                View.VISIBLE
            }
            else {
                View.GONE
            }
            checkboxIcon.visibility =
                    if (checkSelection(filter)) {
                        View.VISIBLE
                    }
                    else {
                        View.GONE
                    }
            // Counts direct children only, not deeper descendants; for example, three children
            // with two selected gives 2.
            val selectedCount = filter.children.fold(0) { acc, node ->
                if (checkSelection(node)) {
                    acc + 1
                }
                else {
                    acc
                }
            }
            // Zero shows an empty label instead of "0".
            selectedCountView.text = if (selectedCount > 0) selectedCount.toString() else ""
            root.setOnClickListener {
                onItemSelectionChanged(filter)
            }
        }
    }

}
