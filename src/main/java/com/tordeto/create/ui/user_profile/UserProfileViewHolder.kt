/*
 * Binds one ProfileListItem to a row view by filling its title and icon and routing taps to the
 * item's action.
 */
package com.tordeto.create.ui.user_profile

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ikohs.home.R

class UserProfileViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Missing views are skipped, the icon is set only when present, and the click listener is
     * replaced on each bind.
     */
    internal fun configure(item: ProfileListItem) {
        itemView.findViewById<TextView?>(R.id.rowTextView)?.setText(item.title)
        item.icon?.let { itemView.findViewById<ImageView?>(R.id.rowIconView)?.setImageResource(it) }
        itemView.setOnClickListener { item.onClick() }
    }

}
