package com.tordeto.create.ui.recipes.detail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import coil.clear
import coil.imageLoader
import coil.request.ImageRequest
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ItemRecipeDetailProductBinding
import com.tordeto.create.domain.recipes.RecipeProduct

class ProductListViewHolder (
    view: View
) : RecyclerView.ViewHolder(view) {

    /**
     * Runs on every bind of a recycled holder, so the image, name and click listener are all
     * replaced each time.
     */
    fun configure(product: RecipeProduct, onItemClicked: (RecipeProduct) -> Unit) = ItemRecipeDetailProductBinding.bind(itemView).run {
        if (product.imageLink != null) {
            imageView.context.imageLoader.enqueue(
                ImageRequest.Builder(imageView.context)
                    .data(product.imageLink)
                    .target(imageView)
                    .error(R.drawable.recipe_product_item_placeholder)
                    .build()
            )
        } else {
            // Without a link, a request from a previous bind is cleared and the placeholder is set
            // directly, so no image from a previous bind stays.
            imageView.clear()
            imageView.setImageResource(R.drawable.recipe_product_item_placeholder)
        }
        nameView.setText(product.name)

        root.setOnClickListener { onItemClicked(product) }
    }
}
