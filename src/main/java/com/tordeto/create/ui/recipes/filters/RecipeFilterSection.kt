/*
 * Shows one category node as a list section: a header, an "all items" row at position 0, then one
 * row for each direct child. The section keeps no selection of its own. It reads selection from
 * selectedFilterIds and forwards every change through onFilterSelected, so the owner must assign
 * the updated request back for the rows to redraw. Taps on child rows either toggle a leaf or hand
 * a non-leaf node to onFilterSectionOpened.
 */
package com.tordeto.create.ui.recipes.filters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.arasthel.sectionedlistadapter.Section
import com.ikohs.home.R
import com.tordeto.create.domain.recipes.RecipeCategoryNode
import com.tordeto.create.domain.recipes.RecipeFilterRequest

class RecipeFilterSection(
    private var categoryNode: RecipeCategoryNode,
    private var onFilterSectionOpened: (RecipeCategoryNode) -> Unit,
    private var onFilterSelected: (RecipeCategoryNode, Boolean) -> Unit,
    selectedFilterIds: RecipeFilterRequest
) : Section() {

    /**
     * Assigning a new request redraws every item row, but not the header. This is the only way
     * selection changes made through onFilterSelected reach the screen.
     */
    var selectedFilterIds: RecipeFilterRequest = selectedFilterIds
        set(value) {
            field = value
            notifyItemsChanged(0, sectionItemCount)
        }

    init {
        hasHeader = true
        setDefaultItemLayoutId(R.layout.item_recipe_filter_list)
        headerLayoutId = R.layout.item_recipe_filter_list_header
    }

    companion object {
        const val VIEW_TYPE_SELECT_ALL = 0
        const val VIEW_TYPE_ITEM = 1
        const val ITEMS_WHEN_COLLAPSED = 4
    }

    override fun createItemViewHolder(
        parent: ViewGroup, itemViewType: Int
    ): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_recipe_filter_list,
            parent,
            false
        )

        // Both view types inflate the same row layout and differ only in the holder class that
        // binds them.
        return if (itemViewType == VIEW_TYPE_SELECT_ALL) {
            AllItemsViewHolder(view)
        } else {
            RecipeFilterViewHolder(view)
        }
    }

    override fun createHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = createHeaderView(parent)!!
        return RecipeFilterHeaderViewHolder(view)
    }

    override fun bindItemViewHolder(index: Int, viewHolder: RecyclerView.ViewHolder, payloads: List<Any>?) {

        // The "all items" row counts as selected exactly when no leaf under this node is selected.
        // A node with no children therefore always shows it as selected.
        if (getItemViewType(index) == VIEW_TYPE_SELECT_ALL) {

            // Any selected leaf, at any depth, clears the "all items" check mark.
            val isSelected = !areAnyChildrenSelected(categoryNode)

            (viewHolder as? AllItemsViewHolder)?.configure(isSelected) {
                selectAllInSection(it)
            }

        } else {
            // Position 0 holds the "all items" entry, so children start at 1
            val category = categoryNode.children[index - 1]
            (viewHolder as? RecipeFilterViewHolder)?.configure(
                category,
                this::isSelected,
            { childNode, isSelected ->
                    select(childNode, isSelected)
                    // Only this row and the "all items" row are refreshed, because a single child
                    // change can affect only these two.
                    notifyItemsChanged(index, 1)
                // Refresh "all items" entry
                notifyItemsChanged(0, 1)
                },
                onFilterSectionOpened
            )
        }
    }

    override fun bindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? RecipeFilterHeaderViewHolder)
            ?.configure(categoryNode)
    }

    override fun getSectionItemCount(): Int {
        // Adds one for the "all items" row. For example, 3 children give 4 items: position 0 plus
        // positions 1 to 3, which map to children 0 to 2.
        return categoryNode.children.size + 1
    }

    /**
     * Reports the section node itself as selected, then deselects every descendant. Choosing the
     * whole section this way replaces any individual picks made earlier.
     */
    private fun selectAllInSection(isSelected: Boolean) {

        select(categoryNode, isSelected)

        // Descendants are cleared only when selecting. A false value reports just the node and
        // leaves the children untouched.
        if (isSelected) {
            deselectChildrenRecursively(categoryNode)
        }

        val itemCount = sectionItemCount

        // Redraws every item row, because any child may have changed.
        notifyItemsChanged(0, itemCount)
    }

    private fun deselectChildrenRecursively(categoryNode: RecipeCategoryNode) {
        // Recurses depth-first and reports false for each node at every level. Each call goes out
        // through onFilterSelected.
        categoryNode.children.forEach { childNode ->
            select(childNode, false)
            deselectChildrenRecursively(childNode)
        }
    }

    private fun isSelected(categoryNode: RecipeCategoryNode): Boolean {
        return selectedFilterIds.categoryIds.contains(categoryNode.recipeCategory.id)
    }

    /**
     * Only the ids of leaves are checked, and nodes that have children are looked through. For
     * example, a child with two leaves that is itself listed in categoryIds counts as unselected
     * unless one of its leaves is listed.
     */
    private fun areAnyChildrenSelected(categoryNode: RecipeCategoryNode): Boolean {
        return categoryNode.children.map { childCategoryNode ->

            if (childCategoryNode.children.isEmpty()) {
                selectedFilterIds.categoryIds.contains(childCategoryNode.recipeCategory.id)
            } else {
                areAnyChildrenSelected(childCategoryNode)
            }
        }.any { it }
    }

    private fun select(categoryNode: RecipeCategoryNode, selected: Boolean) {
        onFilterSelected(categoryNode, selected)
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            VIEW_TYPE_SELECT_ALL
        } else {
            VIEW_TYPE_ITEM
        }
    }
}
