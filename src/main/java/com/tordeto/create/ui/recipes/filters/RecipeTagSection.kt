/*
 * Builds a list section with a header that shows the selected tags and one row whose tap invokes
 * onOpenSearchClicked. Assigning selectedTags rebinds both the header and that row. A tap on a tag
 * in the header is reported to onTagSelected with false.
 */
package com.tordeto.create.ui.recipes.filters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.arasthel.sectionedlistadapter.Section
import com.ikohs.home.R
import com.tordeto.create.domain.recipes.RecipeTag

class RecipeTagSection(
    private var items: List<RecipeTag>,
    var checkSelection: (RecipeTag) -> Boolean,
    var onOpenSearchClicked: () -> Unit,
    var onTagSelected: (RecipeTag, Boolean) -> Unit
) : Section() {

    /**
     * The header reads this field when it is bound. Each assignment therefore has to notify the
     * header and the row, or the list would keep showing stale tags.
     */
    var selectedTags: List<RecipeTag> = emptyList()
        set(value) {
            field = value
            notifyHeaderChanged()
            // This covers positions 0 up to sectionItemCount, which is always the single search
            // row.
            notifyItemsChanged(0, sectionItemCount)
        }

    /**
     * Sets up the header flag and both layouts once, at construction, before any view holder is
     * created.
     */
    init {
        setHasHeader(true)
        setDefaultItemLayoutId(R.layout.item_recipe_filter_list)
        setHeaderLayoutId(R.layout.item_recipe_tag_list_header)
    }

    override fun createItemViewHolder(parent: ViewGroup, itemViewType: Int): RecyclerView.ViewHolder {
        val itemView = createDefaultItemView(parent)!!
        return RecipeTagViewHolder(itemView)
    }

    override fun createHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val headerView = createHeaderView(parent)!!
        return RecipeTagHeaderViewHolder(headerView)
    }

    override fun bindItemViewHolder(
        index: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        if (viewHolder is RecipeTagViewHolder) {
            viewHolder.configure { onOpenSearchClicked() }
        }
    }

    override fun bindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is RecipeTagHeaderViewHolder) {
            // The flag passed is always false, whichever tag was tapped.
            viewHolder.configure(selectedTags) { onTagSelected(it, false) }
        }
    }

    /**
     * Always one row: the search entry bound above.
     */
    override fun getSectionItemCount(): Int = 1

}
