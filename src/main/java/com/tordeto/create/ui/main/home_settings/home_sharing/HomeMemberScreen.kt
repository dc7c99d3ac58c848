/*
 * Parcelable navigation destination carrying the current user's home role together with the shared
 * user the member screen shows.
 */
package com.tordeto.create.ui.main.home_settings.home_sharing

import android.os.Parcelable
import com.arasthel.navigation.screen.Screen
import com.tordeto.create.domain.devices.tuya.SharedUser
import com.tordeto.create.domain.homes.HomeRole
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeMemberScreen(val currentUserRole: HomeRole, val sharedUser: SharedUser) : Screen, Parcelable
