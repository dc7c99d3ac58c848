/*
 * Shows a list of profile rows as one section of the sectioned adapter. Each row is built from the
 * given layout resource and bound to its matching item, and a blank 32dp footer spacer follows the
 * rows.
 */
package com.tordeto.create.ui.user_profile

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.arasthel.sectionedlistadapter.Section
import com.tordeto.create.utils.dpToPx

class ItemSection(private val items: List<ProfileListItem>, resourceId: Int) : Section() {

    init {
        hasFooter = true
        defaultItemLayoutId = resourceId
    }

    override fun getSectionItemCount(): Int = items.size

    override fun createItemViewHolder(parent: ViewGroup, itemViewType: Int): RecyclerView.ViewHolder =
        UserProfileViewHolder(createDefaultItemView(parent)!!)

    /**
     * Builds an empty full-width view 32dp tall that only adds space below the rows.
     */
    override fun createFooterView(parent: ViewGroup): View? {
        val view = View(parent.context)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            32.dpToPx().toInt()
        )
        return view
    }

    override fun createFooterViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        DummyViewHolder(createFooterView(parent)!!)

    /**
     * A holder that is not a UserProfileViewHolder is left unbound, and index must be below
     * items.size.
     */
    override fun bindItemViewHolder(index: Int, viewHolder: RecyclerView.ViewHolder, payloads: List<Any>?) {
        (viewHolder as? UserProfileViewHolder)?.configure(items[index])
    }

}
