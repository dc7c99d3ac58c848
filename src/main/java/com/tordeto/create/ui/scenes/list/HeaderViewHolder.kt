/*
 * Wraps a list header row and sets its text, doing nothing if the row view is not a TextView.
 */
package com.tordeto.create.ui.scenes.list

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun configure(text: String) {
        (itemView as? TextView)?.text = text
    }

}
