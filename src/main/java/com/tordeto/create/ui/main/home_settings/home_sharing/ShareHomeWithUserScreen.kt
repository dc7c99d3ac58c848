/*
 * Parcelable navigation screen that carries the home id and a HomeRole, so both can be passed with
 * the screen.
 */
package com.tordeto.create.ui.main.home_settings.home_sharing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.arasthel.navigation.screen.Screen
import com.tordeto.create.domain.homes.HomeRole

@Parcelize
data class ShareHomeWithUserScreen(val homeId : Long, val homeRole: HomeRole): Screen, Parcelable
