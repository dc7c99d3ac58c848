/*
 * Parcelable navigation screen for the main area; defaults mean no deep link and a non-guest
 * login.
 */
package com.tordeto.create.ui.main

import com.tordeto.create.ui.base.ParcelableScreen
import com.tordeto.create.utils.DeepLinkType
import kotlinx.parcelize.Parcelize

@Parcelize
data class MainScreen(
    val deepLinkType: DeepLinkType? = null,
    val isGuestLogin: Boolean = false,
    val guestCountryId: String? = null,
) : ParcelableScreen
