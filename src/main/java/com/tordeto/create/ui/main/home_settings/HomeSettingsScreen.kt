/*
 * Parcelable navigation screen argument; currentHome and location may be null, and isOnlyHome is a
 * required flag with no default.
 */
package com.tordeto.create.ui.main.home_settings

import android.os.Parcelable
import com.arasthel.navigation.screen.Screen
import com.tordeto.create.domain.homes.Home
import com.tordeto.create.domain.homes.HomeAddress
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeSettingsScreen(
    val currentHome: Home?,
    val location: HomeAddress?,
    val isOnlyHome: Boolean
) : Screen, Parcelable
