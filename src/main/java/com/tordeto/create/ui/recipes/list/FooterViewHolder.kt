/*
 * Footer row of the recipe list that binds its layout on each setup call and shows the progress
 * bar only when there is no error, removing it from the layout otherwise.
 */
package com.tordeto.create.ui.recipes.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tordeto.create.dev.databinding.ItemRecipeFooterBinding

internal class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun setup(hasError: Boolean) {
        val binding = ItemRecipeFooterBinding.bind(itemView)
        with(binding) {
            progressBar.visibility = if (!hasError) View.VISIBLE else View.GONE
        }
    }
}
