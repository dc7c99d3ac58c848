/*
 * Supplies one sectioned-list section for a category node: a header, then a select-all row at
 * position 0, then one row per child at positions 1 to n. Selection is stored by mutating
 * categoryIds of the RecipeFilterRequest passed in, so any holder of that same object sees each
 * change. The select-all row shows as checked when no leaf below the node is selected. Choosing it
 * adds the node's own id and removes its direct children's ids, while turning a child on removes
 * the node's id.
 */
package com.tordeto.create.ui.recipes.filters.subfilters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.arasthel.sectionedlistadapter.Section
import com.ikohs.home.R
import com.tordeto.create.domain.recipes.RecipeCategoryNode
import com.tordeto.create.domain.recipes.RecipeFilterRequest

class RecipeSubFilterSection(
    private var categoryNode: RecipeCategoryNode,
    var selectedFilterIds: RecipeFilterRequest,
) : Section() {

    init {
        setHasHeader(true)
        setDefaultItemLayoutId(R.layout.item_recipe_filter_list)
        setHeaderLayoutId(R.layout.item_recipe_filter_list_header)
    }

    /**
     * The extra slot is the select-all row, so a node with no children still yields one row.
     */
    override fun getSectionItemCount() = categoryNode.children.size + 1

    override fun createHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        RecipeFilterHeaderViewHolder(createHeaderView(parent)!!)

    override fun createItemViewHolder(parent: ViewGroup, itemViewType: Int): RecyclerView.ViewHolder {
        with(LayoutInflater.from(parent.context).inflate(R.layout.item_recipe_filter_list, parent, false)) {
            // Both row types inflate the same layout, and only the holder class differs.
            return if (itemViewType == VIEW_TYPE_SELECT_ALL) {
                AllItemsViewHolder(this)
            }
            else {
                RecipeFilterViewHolder(this)
            }
        }
    }

    override fun bindItemViewHolder(index: Int, viewHolder: RecyclerView.ViewHolder, payloads: List<Any>?) {
        when (getItemViewType(index)) {
            VIEW_TYPE_SELECT_ALL -> {
                // The checked state comes from the leaf descendants, not from whether the node's
                // own id is in categoryIds.
                val isSelectAllSelected = !areAnyChildrenSelected(categoryNode)
                (viewHolder as? AllItemsViewHolder)?.configure(isSelectAllSelected) { isSelected ->
                    selectAllInSection(isSelected)
                }
            }

            else -> {
                (viewHolder as? RecipeFilterViewHolder)?.configure(
                    filter = categoryNode.children[index - 1],
                    checkSelection = ::isSelected,
                    onItemSelectionChanged = { selectedNode ->
                        select(selectedNode, !isSelected(selectedNode))
                        notifyItemsChanged(index, 1)
                        if (isSelected(selectedNode)) {
                            // This runs only after a child was turned on: the parent id is dropped
                            // and row 0 is redrawn so the select-all checkbox clears.
                            select(categoryNode, false)
                            notifyItemsChanged(0, 1)
                        }
                    },
                )
            }
        }
    }

    override fun bindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? RecipeFilterHeaderViewHolder)?.configure()
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            VIEW_TYPE_SELECT_ALL
        }
        else {
            VIEW_TYPE_ITEM
        }
    }

    /**
     * Only the true case clears the children; a false argument just removes the node's own id.
     */
    private fun selectAllInSection(select: Boolean) {
        select(categoryNode, select)
        if (select) {
            categoryNode.children.forEach { itemNode ->
                select(itemNode, false)
            }
        }
        // Redraws every row, because each child's checkbox may have changed along with select-all.
        notifyItemsChanged(0, sectionItemCount)
    }

    /**
     * Recurses down to the leaves, so a child that has its own children counts only through its
     * leaf descendants, and an id stored for that intermediate child is ignored here.
     */
    private fun areAnyChildrenSelected(currentFilter: RecipeCategoryNode): Boolean {
        return currentFilter.children.any { currentChildFilter ->
            if (currentChildFilter.children.isEmpty()) {
                isSelected(currentChildFilter)
            }
            else {
                areAnyChildrenSelected(currentChildFilter)
            }
        }
    }

    private fun isSelected(filter: RecipeCategoryNode): Boolean {
        return selectedFilterIds.categoryIds.contains(filter.recipeCategory.id)
    }

    private fun select(filter: RecipeCategoryNode, selected: Boolean) {
        if (selected) {
            selectedFilterIds.categoryIds.add(filter.recipeCategory.id)
        }
        else {
            selectedFilterIds.categoryIds.remove(filter.recipeCategory.id)
        }
    }

    companion object {
        const val VIEW_TYPE_SELECT_ALL = 0
        const val VIEW_TYPE_ITEM = 1
    }
}
