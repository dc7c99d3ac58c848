/*
 * Header row holder whose configure sets the title only when the item view is a TextView.
 */
package com.tordeto.create.ui.devices.list

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class DeviceListHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun configure(title: String) {
        (itemView as? TextView)?.text = title
    }
}
