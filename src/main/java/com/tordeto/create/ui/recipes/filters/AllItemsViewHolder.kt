/*
 * Binds the first row of a filter section, which stands for every item in that section. The row
 * shows a check mark while it is selected and reports a tap as a selection of true.
 */
package com.tordeto.create.ui.recipes.filters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ItemRecipeFilterListBinding
import com.tordeto.create.utils.ResourcesWrapper

class AllItemsViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    fun configure(
        isSelected: Boolean,
        onSelectionChanged: (Boolean) -> Unit
    ) {

        val binding = ItemRecipeFilterListBinding.bind(itemView)

        binding.nameView.text = ResourcesWrapper.getString(R.string.create_recipes_filters_all_items)
        binding.navigateIcon.visibility = View.GONE

        // A click listener is attached only when the row is not selected. The click shows the
        // check mark at once, before the owner refreshes, and passes true, so this row never
        // reports false.
        if (isSelected) {
            binding.checkboxIcon.visibility = View.VISIBLE
        } else {
            binding.checkboxIcon.visibility = View.GONE

            binding.root.setOnClickListener {
                binding.checkboxIcon.visibility = View.VISIBLE
                onSelectionChanged.invoke(true)
            }
        }
    }
}
