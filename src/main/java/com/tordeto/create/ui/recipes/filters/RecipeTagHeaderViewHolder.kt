/*
 * Binds the header of the tag list, with one removable chip for each selected tag in the order
 * given. Tapping a chip passes that tag to onTagDeselected.
 */
package com.tordeto.create.ui.recipes.filters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ItemRecipeTagListHeaderBinding
import com.tordeto.create.domain.recipes.RecipeTag
import com.tordeto.create.ui.recipes.views.createTagChipView
import com.tordeto.create.utils.ResourcesWrapper

class RecipeTagHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun configure(
        selectedTags: List<RecipeTag>,
        onTagDeselected: (RecipeTag) -> Unit
    ) {

        val binding = ItemRecipeTagListHeaderBinding.bind(itemView)
        binding.titleView.text = ResourcesWrapper.getString(R.string.create_recipes_detail_ingredients_header)

        // Removes the chips from any earlier bind before adding new ones, so a reused holder does
        // not pile up stale chips.
        binding.chips.removeAllViews()

        selectedTags.forEach { tag ->

            val chipView = createTagChipView(binding.chips.context, tag.name) { onTagDeselected(tag) }

            binding.chips.addView(chipView)
        }
    }
}
