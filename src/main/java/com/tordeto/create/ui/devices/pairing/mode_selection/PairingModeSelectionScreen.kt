/*
 * Navigation screen for choosing a pairing mode. Parcelize generates its Parcelable code, so the
 * home id, device model, Wi-Fi credentials and autoDetectSelected flag can be written to a Parcel.
 */
package com.tordeto.create.ui.devices.pairing.mode_selection

import android.os.Parcelable

import com.arasthel.navigation.screen.Screen
import com.tordeto.create.domain.devices.DeviceModel
import com.tordeto.create.ui.devices.pairing.WiFiCredentials

import kotlinx.parcelize.Parcelize

@Parcelize
data class PairingModeSelectionScreen(
    val homeId: Long,
    val deviceModel: DeviceModel,
    val wifiCredentials: WiFiCredentials,
    val autoDetectSelected: Boolean
) : Screen, Parcelable
