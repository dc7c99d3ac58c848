/*
 * Pairs a title value and drawable resource id with a click action.
 */
package com.tordeto.create.ui.devices.list

import androidx.annotation.DrawableRes

data class IconRowItem(
    val title: Int,
    @DrawableRes
    val icon: Int,
    val action: () -> Unit,
)
