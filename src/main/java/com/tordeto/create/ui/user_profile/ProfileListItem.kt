/*
 * One profile row: a string title, an optional drawable icon and a tap action.
 */
package com.tordeto.create.ui.user_profile

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class ProfileListItem(
    @StringRes val title: Int,
    @DrawableRes val icon: Int?,
    val onClick: () -> Unit
)
