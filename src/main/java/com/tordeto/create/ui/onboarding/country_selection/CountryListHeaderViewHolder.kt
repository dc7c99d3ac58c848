/*
 * Header row of a country section; the title is set only if the row is a TextView.
 */
package com.tordeto.create.ui.onboarding.country_selection

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class CountryListHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleView: TextView? = view as? TextView
}
