/*
 * Binds one child row of a filter section. A leaf shows a check mark when selected, and a tap
 * toggles it. A node with children shows a navigation arrow and a summary of its selection, and a
 * tap opens it instead.
 */
package com.tordeto.create.ui.recipes.filters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ItemRecipeFilterListBinding
import com.tordeto.create.domain.recipes.RecipeCategoryNode
import com.tordeto.create.utils.ResourcesWrapper

class RecipeFilterViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    fun configure(
        filter: RecipeCategoryNode,
        checkSelection: (RecipeCategoryNode) -> Boolean,
        onFilterSelected: (RecipeCategoryNode, Boolean) -> Unit,
        onFilterSectionOpened: (RecipeCategoryNode) -> Unit
    ) {

        val binding = ItemRecipeFilterListBinding.bind(itemView)
        val hasChildren = filter.children.isNotEmpty()

        binding.nameView.text = filter.recipeCategory.name
        binding.navigateIcon.visibility = if (hasChildren) View.VISIBLE else View.GONE

        // Counts only direct children, through checkSelection, so selections deeper down do not
        // add to the number.
        var selectedChildren = 0
        filter.children.forEach {
            selectedChildren += if (checkSelection(it)) 1 else 0
        }

        val isSelected = checkSelection(filter)

        // A selected node that has children shows no check mark. Its selection appears as the
        // summary text instead.
        binding.checkboxIcon.visibility =
            if (isSelected && !hasChildren) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // For example, a node that is not selected and has 2 of 5 direct children selected shows
        // "2". The same node, once selected itself, shows the "all items" text.
        binding.selectedCountView.text =
            if (isSelected && hasChildren) {
                ResourcesWrapper.getString(R.string.create_recipes_filters_all_items)
            } else if (selectedChildren > 0) {
                selectedChildren.toString()
            } else {
                ""
            }

        binding.root.setOnClickListener {

            if (filter.children.isEmpty())
                // Passes the inverse of the current state, so repeated taps alternate between
                // selected and not selected.
                onFilterSelected(filter, !checkSelection(filter))
            else
                onFilterSectionOpened(filter)
        }
    }
}
