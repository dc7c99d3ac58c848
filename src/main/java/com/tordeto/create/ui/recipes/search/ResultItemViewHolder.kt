/*
 * Binds one recipe search result into a list row. It fills in the title, shows either the prep
 * time label or the wishlist icon, loads the cover image through Coil with a placeholder on error,
 * and sends row taps back to the caller's selection callback. The view binding is built again from
 * the item view on each configure call.
 */
package com.tordeto.create.ui.recipes.search

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.tordeto.create.dev.R
import com.tordeto.create.dev.databinding.ItemRecipeSearchListBinding
import com.tordeto.create.domain.recipes.RecipeSearchResult

internal class ResultItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun configure(
        searchResult: RecipeSearchResult,
        onSelection: (RecipeSearchResult) -> Unit
    ) = with(ItemRecipeSearchListBinding.bind(itemView)) {
        // The title is lowercased before it is capitalized, so "PASTA BAKE" becomes "Pasta bake".
        nameView.text = searchResult.title.lowercase().capitalize()

        val prepTimeText = searchResult.prepTime
        prepTimeView.apply {
            // A null prep time hides the label with GONE, so it takes no space, while an empty
            // string still counts as present and stays visible.
            visibility = prepTimeText?.let { View.VISIBLE } ?: View.GONE
            text = prepTimeText
        }
        // The wishlist icon is only shown when there is no prep time label
        recipeCoverFavIcon.visibility =
            searchResult.takeIf { it.inWishlist && prepTimeText == null }
                ?.let { View.VISIBLE } ?: View.GONE

        searchResult.imageLink.let { url ->
            backgroundImageView.let { view ->
                Coil.imageLoader(view.context).enqueue(
                    ImageRequest.Builder(view.context)
                        .data(url)
                        .target(view)
                        .error(R.drawable.recipe_image_placeholder)
                        .build()
                )
            }
        }
        // The listener is replaced on every bind, so a recycled row reports only the result it was
        // last bound to.
        root.setOnClickListener { onSelection(searchResult) }
    }
}
