/*
 * Holds the search results as one section of a sectioned list adapter. It inflates the default row
 * layout, binds each index to a ResultItemViewHolder, and on a tap refreshes that row before
 * passing the item on. submitList diffs the stored list against the incoming one, replaces the
 * stored list, then dispatches the diff and refreshes the header. The diff must be computed before
 * items is reassigned because its callback reads the old items.
 */
package com.tordeto.create.ui.recipes.search

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.arasthel.sectionedlistadapter.Section
import com.ikohs.home.R
import com.tordeto.create.domain.recipes.RecipeSearchResult

class ResultSection(
    private val onItemSelected: (RecipeSearchResult) -> Unit
) : Section() {
    private var items: List<RecipeSearchResult> = emptyList()

    init {
        setDefaultItemLayoutId(R.layout.item_recipe_search_list)
    }

    override fun createItemViewHolder(parent: ViewGroup, itemViewType: Int): RecyclerView.ViewHolder =
        ResultItemViewHolder(createDefaultItemView(parent)!!)

    override fun bindItemViewHolder(index: Int, viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // index is relative to this section and stays below items.size, the count reported by
        // getSectionItemCount.
        val item = items[index]
        (viewHolder as? ResultItemViewHolder)?.configure(item) { selectedItem ->
            notifyItemsChanged(index, 1)
            onItemSelected(selectedItem)
        }
    }

    override fun getSectionItemCount(): Int = items.size

    fun submitList(newItems: List<RecipeSearchResult>, orderedByAZ: Boolean = false) {
        // With orderedByAZ the diff targets the title-sorted list, the same order items gets
        // below, so the dispatched moves match the stored order.
        val targetItems = if (orderedByAZ) newItems.sortedBy { it.title } else newItems
        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // The wishlist flag is part of identity, so toggling it on a result is reported as
                // a removal plus an insertion rather than a change.
                return items[oldItemPosition].id == targetItems[newItemPosition].id &&
                        items[oldItemPosition].inWishlist == targetItems[newItemPosition].inWishlist
            }

            override fun areContentsTheSame(
                oldItemPosition: Int,
                newItemPosition: Int
            ): Boolean {
                // Content equality reuses identity, so an item with the same id and flag but a new
                // title or image produces no change event.
                return areItemsTheSame(oldItemPosition, newItemPosition)
            }

            override fun getOldListSize(): Int {
                return items.size
            }

            override fun getNewListSize(): Int {
                return targetItems.size
            }

        })
        val azOrdered = newItems.sortedBy { it.title }
        items = newItems
        if (orderedByAZ) {
            items = azOrdered
        }
        // Dispatched after items is replaced, so rows rebound by the update read the new list.
        diffResult.dispatchUpdatesTo(updateCallback)
        notifyHeaderChanged()
    }
}
