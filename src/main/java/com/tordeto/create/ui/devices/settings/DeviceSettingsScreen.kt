/*
 * Parcelable navigation screen that carries the id of the device whose settings are shown.
 */
package com.tordeto.create.ui.devices.settings

import android.os.Parcelable
import com.arasthel.navigation.screen.Screen
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeviceSettingsScreen(
    val deviceId: String
) : Screen, Parcelable
