/*
 * Fills the results header with a formatted count string, using itemCount as the format argument.
 * ResultSection passes its list size, so the header text follows the current results.
 */
package com.tordeto.create.ui.recipes.filters.ingredients

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ItemRecipeFilterListHeaderBinding
import com.tordeto.create.utils.ResourcesWrapper

internal class ResultHeaderViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    fun configure(itemCount: Int) {
        with(ItemRecipeFilterListHeaderBinding.bind(itemView)) {
            titleView.text = ResourcesWrapper.getString(
                R.string.create_recipes_search_result_count,
                itemCount
            )
        }
    }

}
