/*
 * Shows a list of recipe products. The constructor submits the starting list, each row is inflated
 * from item_recipe_detail_product, and ProductListViewHolder.configure binds the row with its item
 * and the click callback. Later lists are compared with the DiffUtil callback that the caller
 * supplies.
 */
package com.tordeto.create.ui.recipes.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.ikohs.home.R
import com.tordeto.create.domain.recipes.RecipeProduct

class ProductListAdapter(
    initialItems: List<RecipeProduct>,
    private val onItemClicked: (RecipeProduct) -> Unit,
    callback: DiffUtil.ItemCallback<RecipeProduct>,
) : ListAdapter<RecipeProduct, ProductListViewHolder>(callback) {

    init {
        submitList(initialItems)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductListViewHolder =
        ProductListViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.item_recipe_detail_product, parent, false))

    override fun onBindViewHolder(holder: ProductListViewHolder, position: Int) =
        holder.configure(getItem(position), onItemClicked)
}
