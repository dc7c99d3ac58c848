/*
 * Adds icon-only menu items whose click listener runs a callback and reports the click as handled.
 */
package com.tordeto.create.extensions

import android.view.Menu
import android.view.MenuItem
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import com.tuya.ota.R

fun Menu.addMenuItem(
    @IdRes id: Int,
    @DrawableRes icon: Int? = null,
    showAsActionFlags: Int = MenuItem.SHOW_AS_ACTION_ALWAYS,
    onClick: () -> Unit
): MenuItem {
    val item = add(Menu.NONE, id, Menu.NONE, null)
    icon?.let { item.setIcon(it) }
    item.setShowAsAction(showAsActionFlags)
    item.setOnMenuItemClickListener {
        onClick()
        // Returning true marks the click consumed, so no further handling runs for it.
        true
    }
    return item
}

fun Menu.addCloseButtonMenuItem(onClose: () -> Unit): MenuItem {
    // The close item always shows as an action, with a fixed id and the close icon.
    val item = add(Menu.NONE, R.id.close, Menu.NONE, null)
    item.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
    item.setIcon(com.ikohs.home.R.drawable.ic_close)
    item.setOnMenuItemClickListener {
        onClose(); true
    }
    return item
}
