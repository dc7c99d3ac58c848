/*
 * Carries the device model into the version selection screen as a parcelable navigation argument.
 */
package com.tordeto.create.ui.devices.pairing.device_version_selection

import android.os.Parcelable
import com.arasthel.navigation.screen.Screen
import com.tordeto.create.domain.devices.DeviceModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class PairingDeviceVersionSelectionScreen(
    val deviceModel: DeviceModel
) : Screen, Parcelable
