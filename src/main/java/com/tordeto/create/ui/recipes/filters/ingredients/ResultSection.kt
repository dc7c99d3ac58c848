/*
 * Shows a list of tags under a header that displays how many there are. Each row's checkmark comes
 * from checkSelection at bind time. submitList swaps the backing list, diffs the old list against
 * the new one by id, dispatches the changes and then refreshes the header count. Tapping a row
 * asks for that row to be rebound and then reports the tag to onItemSelected.
 */
package com.tordeto.create.ui.recipes.filters.ingredients

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.arasthel.sectionedlistadapter.Section
import com.ikohs.home.R
import com.tordeto.create.domain.recipes.RecipeTag

internal class ResultSection(
    private val onItemSelected: (RecipeTag) -> Unit,
    private val checkSelection: (RecipeTag) -> Boolean
) : Section() {

    /**
     * Only submitList replaces this list.
     */
    private var items: List<RecipeTag> = emptyList()

    init {
        setHasHeader(true)
        setDefaultItemLayoutId(R.layout.item_recipe_filter_list)
        setHeaderLayoutId(R.layout.item_recipe_filter_list_header)
    }

    override fun createItemViewHolder(parent: ViewGroup, itemViewType: Int): RecyclerView.ViewHolder {
        val itemView = createDefaultItemView(parent)!!
        return ResultItemViewHolder(itemView)
    }

    override fun createHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val headerView = createHeaderView(parent)!!
        return ResultHeaderViewHolder(headerView)
    }

    override fun bindItemViewHolder(
        index: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // index is the position within this section, so it indexes items directly.
        val recipeTag = items[index]
        val isSelected = checkSelection(recipeTag)

        if (viewHolder is ResultItemViewHolder) {
            viewHolder.configure(recipeTag, isSelected) {
                // Rebinding recomputes the checkmark from checkSelection, so this row reflects the
                // selection state that onItemSelected updates.
                notifyItemsChanged(index, 1)
                onItemSelected(it)
            }
        }
    }

    override fun bindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is ResultHeaderViewHolder) {
            viewHolder.configure(items.size)
        }
    }

    override fun getSectionItemCount(): Int = items.size

    fun submitList(newItems: List<RecipeTag>) {
        val oldItems = items
        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = oldItems.size

            override fun getNewListSize(): Int = newItems.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldRecipeTag = oldItems[oldItemPosition]
                val newRecipeTag = newItems[newItemPosition]

                // Rows are matched by id only. For example, old [a, b] and new [b, c] yield one
                // removal at 0 and one insertion at 1.
                return oldRecipeTag.id == newRecipeTag.id
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // Contents count as equal whenever the ids match, so the diff never issues a
                // change notification for a kept item.
                return areItemsTheSame(oldItemPosition, newItemPosition)
            }
        })

        // items must be replaced before dispatching, because the resulting callbacks read
        // getSectionItemCount and rebind rows from items.
        items = newItems
        diffResult.dispatchUpdatesTo(updateCallback)
        // The diff notifies item positions only. The header count must be refreshed separately; in
        // the example above it reads 2.
        notifyHeaderChanged()
    }

}
