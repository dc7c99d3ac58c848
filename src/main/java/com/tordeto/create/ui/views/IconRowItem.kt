/*
 * Pairs two integer values, title and icon, with a callback action for one row item.
 */
package com.tordeto.create.ui.views

data class IconRowItem(
    val title: Int,
    val icon: Int,
    val action: () -> Unit
)
