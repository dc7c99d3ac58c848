/*
 * Binds the fixed first row of a sub-filter list, the "all items" option, with a localized label,
 * no navigate arrow and a checkbox shown only when selected. Tapping it while unselected checks it
 * at once and reports true to the owner, which updates the stored selection.
 */
package com.tordeto.create.ui.recipes.filters.subfilters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ItemRecipeFilterListBinding
import com.tordeto.create.utils.ResourcesWrapper

internal class AllItemsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun configure(
        isSelected: Boolean,
        onSelectionChanged: (Boolean) -> Unit,
    ) {
        with(ItemRecipeFilterListBinding.bind(itemView)) {
            nameView.text = ResourcesWrapper.getString(R.string.create_recipes_filters_all_items)
            navigateIcon.visibility = View.GONE
            checkboxIcon.visibility = if (isSelected) {
                View.VISIBLE
            }
            else {
                View.GONE
            }
            // A click listener is attached only in the unselected state, so from here this row can
            // only switch the selection on.
            if (!isSelected) {
                root.setOnClickListener {
                    checkboxIcon.visibility = View.VISIBLE
                    onSelectionChanged(true)
                }
            }
        }
    }

}
