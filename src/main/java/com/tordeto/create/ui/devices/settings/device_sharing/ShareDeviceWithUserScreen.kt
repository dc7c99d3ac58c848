/*
 * Navigation target for device sharing that carries the home id, device id and name, and is
 * parcelable so it can be saved and restored.
 */
package com.tordeto.create.ui.devices.settings.device_sharing

import android.os.Parcelable

import com.arasthel.navigation.screen.Screen
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShareDeviceWithUserScreen(
    val homeId: Long,
    val deviceId: String,
    val deviceName: String,
) : Screen, Parcelable
