/*
 * Parcelable key for the initial onboarding screen, carrying a guest-login flag and an optional
 * deep-link origin.
 */
package com.tordeto.create.ui.onboarding.initial_screen

import com.tordeto.create.ui.base.ParcelableScreen
import com.tordeto.create.utils.DeepLinkType
import kotlinx.parcelize.Parcelize

@Parcelize
data class InitialScreenKey(
    val isGuestLogin: Boolean = false,
    val comingFrom: DeepLinkType? = null
) : ParcelableScreen
