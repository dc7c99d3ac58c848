/*
 * One header-plus-rows section of a sectioned country list, either suggested or all countries. The
 * header title comes from the section type. filter swaps the list that item count and binding read
 * from and toggles the section's visibility.
 */
package com.tordeto.create.ui.onboarding.country_selection

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.arasthel.sectionedlistadapter.Section
import com.ikohs.home.R
import com.tordeto.create.domain.countries.Country
import com.tordeto.create.utils.ResourcesWrapper

class CountryListSection(
    private val sectionType: SectionType,
    val onItemClick: (Country) -> Unit,
) : Section() {
    val items: MutableList<Country> = mutableListOf()
    /**
     * Starts as the same list object as items, so countries added to items show until a non-blank
     * filter replaces it with a copy.
     */
    var filteredItems: MutableList<Country> = items

    init {
        hasHeader = true
        defaultItemLayoutId = R.layout.item_country_selection
        headerLayoutId = R.layout.item_country_selection_header
    }

    /**
     * Count and binding both read filteredItems, so they stay in step with the current filter.
     */
    override fun getSectionItemCount() = filteredItems.count()

    override fun createItemViewHolder(parent: ViewGroup, itemViewType: Int): RecyclerView.ViewHolder =
        CountryListItemViewHolder(createDefaultItemView(parent)!!)

    override fun createHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        CountryListHeaderViewHolder(createHeaderView(parent)!!)

    override fun bindItemViewHolder(index: Int, viewHolder: RecyclerView.ViewHolder, payloads: List<Any>?) {
        filteredItems[index].let { country ->
            (viewHolder as? CountryListItemViewHolder)?.configure(country, onItemClick)
        }
    }

    override fun bindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder) {
        // The header text depends only on the section type, not on the filter.
        val title = when (sectionType) {
            SectionType.SUGGESTED -> R.string.create_android_country_selection_suggested
            SectionType.ALL -> R.string.create_android_country_selection_all
        }
        (viewHolder as? CountryListHeaderViewHolder)?.titleView?.text = ResourcesWrapper.getString(title)
    }

    /**
     * A null or blank query restores the full list and shows the section. With a query, the
     * suggested section is hidden and its list is left as is. The all section keeps
     * case-insensitive name matches: "ger" keeps Germany and Nigeria. It hides itself when nothing
     * matches.
     */
    fun filter(query: String?) {
        when {
            query.isNullOrBlank() -> {
                filteredItems = items
                setVisible(true)
            }
            sectionType == SectionType.SUGGESTED -> setVisible(false)
            else -> {
                filteredItems = items.filter { it.localizedName.contains(query, ignoreCase = true) }.toMutableList()
                setVisible(filteredItems.isNotEmpty())
            }
        }
    }

    enum class SectionType {
        SUGGESTED,
        ALL,
    }
}
