/*
 * Shows recipes in a RecyclerView through a ListAdapter, with an optional loader row at the end.
 * getItemViewType maps each RecipeListAdapterItem to ITEM_ID or FOOTER_ID, and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder passes the recipe and the three callbacks to
 * RecipeItemViewHolder, or passes the hasError flag to FooterViewHolder.
 */
package com.tordeto.create.ui.recipes.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ikohs.home.R
import com.tordeto.create.domain.recipes.Recipe

class RecipesListAdapter(
    diffCallback: DiffUtil.ItemCallback<RecipeListAdapterItem>,
    private val onItemSelected: (Recipe) -> Unit,
    private val onWishlisted: (Recipe) -> Unit,
    private val isGuestLogin: (Recipe) -> Boolean
) : ListAdapter<RecipeListAdapterItem, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        const val ITEM_ID = 0
        const val FOOTER_ID = 1
    }

    /**
     * The footer reads this when it is bound. A change rebinds only the last row, and only when
     * that row is a LoaderItem, so the footer can switch between loading and error without a new
     * list being submitted.
     */
    var hasError = false
        set(value) {
            if (field != value) {
                field = value
                // With no rows there is no footer to refresh.
                if (itemCount == 0) return

                val last = itemCount - 1
                val isFooter = getItemViewType(last) == FOOTER_ID
                if (value && isFooter) notifyItemChanged(last)
                else if (!value && isFooter) notifyItemChanged(last)
            }
        }

    override fun getItemViewType(position: Int): Int {
        // Any item that is not a LoaderItem counts as a recipe row, and onBindViewHolder casts it
        // to RecipeItem.
        return if (getItem(position) is RecipeListAdapterItem.LoaderItem) FOOTER_ID else ITEM_ID
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ITEM_ID -> {
                val view = inflater.inflate(R.layout.item_recipe, parent, false)
                RecipeItemViewHolder(view)
            }
            FOOTER_ID -> {
                val view = inflater.inflate(R.layout.item_recipe_footer, parent, false)
                FooterViewHolder(view)
            }
            else -> throw IllegalArgumentException("No valid itemType found")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ITEM_ID -> {
                val item = getItem(position) as RecipeListAdapterItem.RecipeItem
                val recipe = item.recipe
                (holder as? RecipeItemViewHolder)?.configure(recipe, onItemSelected, onWishlisted, isGuestLogin)
            }
            FOOTER_ID -> (holder as? FooterViewHolder)?.setup(hasError)
        }
    }

}
