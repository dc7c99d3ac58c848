/*
 * Binds one home row. Owned homes show their plain name, and other homes show it inside a guest
 * placeholder string. The selected row is styled semi-bold and blue with a visible check view, and
 * taps are forwarded to the supplied listener.
 */
package com.tordeto.create.ui.devices.list

import android.view.View
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ItemSelectHomeBinding
import com.tordeto.create.domain.homes.Home
import com.tordeto.create.utils.ResourcesWrapper

/**
 * [RecyclerView.ViewHolder] for the home items
 */
class ChangeSelectedHomeViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Configures the data to show in the item view
     */
    fun configure(
        home: Home,
        selectedHomeId: Long?,
        onHomeClickedListener: (home: Home) -> Unit
    ) {
        // The binding is rebuilt on every configure call rather than cached in the holder.
        val binding = ItemSelectHomeBinding.bind(view)

        // A null selectedHomeId matches no home, so the row stays unselected.
        val isSelected = home.id == selectedHomeId

        binding.homeNameTextView.apply {
            text = if (home.isUserOwner) home.name
            else ResourcesWrapper.getString(R.string.create_home_selector_guest_placeholder, home.name)
            setTextAppearance(
                if (isSelected) R.style.TextAppearance_Body_SemiBold
                else R.style.TextAppearance_Body
            )
            setTextColor(
                ResourcesWrapper.getColor(
                    if (isSelected) R.color.selectedBlue else R.color.text_normal
                )
            )
        }

        // isInvisible keeps the check view's space, so names line up whether or not a row is
        // selected.
        binding.selectedHomeCheckView.isInvisible = !isSelected

        // Replaces the listener from any earlier binding, so a recycled row reports its current
        // home.
        view.setOnClickListener { onHomeClickedListener.invoke(home) }
    }
}
