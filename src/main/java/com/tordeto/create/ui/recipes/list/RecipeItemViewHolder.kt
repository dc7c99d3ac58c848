/*
 * Binds one recipe row by loading the image with rounded corners, falling back to a placeholder
 * when the URL is null or loading fails. It then fills the title, date and optional time and
 * serving texts, and wires the favorite and row clicks to the given callbacks. The binding is
 * taken from itemView on each configure call and every view is set each time, so a recycled row
 * keeps nothing from its previous recipe.
 */
package com.tordeto.create.ui.recipes.list

import android.text.Html
import android.view.View
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.size.Scale
import coil.transform.RoundedCornersTransformation
import com.tordeto.create.dev.R
import com.tordeto.create.dev.databinding.ItemRecipeBinding
import com.tordeto.create.domain.recipes.Recipe
import com.tordeto.create.ui.recipes.displayCookTime
import com.tordeto.create.ui.recipes.displayPrepTime
import com.tordeto.create.utils.ResourcesWrapper
import com.tordeto.create.utils.dpToPx
import java.text.SimpleDateFormat

internal class RecipeItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun configure(
        item: Recipe,
        onItemSelected: (Recipe) -> Unit,
        onWishlisted: (Recipe) -> Unit,
        isGuestLogin: (Recipe) -> Boolean
    ) {
        val recipe = item.recipe
        val binding = ItemRecipeBinding.bind(itemView)
        with(binding) {

            // A null URL goes straight to the placeholder; a failed load swaps it in from the
            // error listener, with the same 8 dp corners and fill scaling.
            recipe.imageUrl?.let { imageUrl ->
                recipeImageView.load(imageUrl) {
                    transformations(RoundedCornersTransformation(8.dpToPx().toFloat()))
                    scale(Scale.FILL)
                    listener(
                        onError = { request, throwable ->
                            recipeImageView.load(R.drawable.recipe_image_placeholder) {
                                transformations(RoundedCornersTransformation(8.dpToPx().toFloat()))
                                scale(Scale.FILL)
                            }
                        }
                    )
                }
            } ?: recipeImageView.load(R.drawable.recipe_image_placeholder) {
                transformations(RoundedCornersTransformation(8.dpToPx().toFloat()))
                scale(Scale.FILL)
            }

            updateFavButton(favButton, item)

            // Lowercases the name, capitalizes its first character, then decodes HTML, so "BEEF
            // &amp; BEER" becomes "Beef & beer".
            recipeTitleView.text = Html.fromHtml(recipe.name.toLowerCase().capitalize(), Html.FROM_HTML_MODE_COMPACT).toString()
            recipeDateView.text = dateFormatter.format(item.date)
            with(item.recipe.servings) {
                // Null servings hide the text view; any non-null string, even an empty one, keeps
                // it visible.
                recipeServingTextView.visibility = this?.let {
                    View.VISIBLE
                } ?: View.GONE
                recipeServingTextView.text = this
            }
            recipe.displayPrepTime.let {
                recipePreparationTimeTextView.visibility = it?.let { View.VISIBLE } ?: View.GONE
                recipePreparationTimeTextView.text = it
            }

            recipe.displayCookTime.let {
                recipeCookTimeTextView.visibility = it?.let { View.VISIBLE } ?: View.GONE
                recipeCookTimeTextView.text = it
            }

            // Listeners are replaced on each bind, so a recycled row reports the item it currently
            // shows.
            favButton.setOnClickListener {
                onWishlisted(item)
            }
            root.setOnClickListener {
                onItemSelected(item)
            }
        }
    }

    /**
     * Shows the selected icon when the recipe is in the wishlist; both drawables are fetched on
     * every call.
     */
    private fun updateFavButton(btn: ImageButton, item: Recipe) {
        val favDrawable = ResourcesWrapper.getDrawable(R.drawable.ic_recipes_fav)
        val favSelectedDrawable =
            ResourcesWrapper.getDrawable(R.drawable.ic_recipes_fav_selected)

        if (item.inWishlist) {
            btn.setImageDrawable(favSelectedDrawable)
        } else {
            btn.setImageDrawable(favDrawable)
        }
    }

    companion object {
        /**
         * Shared by all rows: two-digit day, short month name, four-digit year, in the default
         * locale.
         */
        val dateFormatter = SimpleDateFormat("dd MMM yyyy")
    }
}
