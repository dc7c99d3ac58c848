/*
 * Navigation screen key carrying the home id, device model and pairing device for the
 * pairing-scanning step.
 */
package com.tordeto.create.ui.devices.pairing.scanning

import android.os.Parcelable
import com.arasthel.navigation.screen.Screen
import com.tordeto.create.domain.devices.DeviceModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class PairingScanningScreen(
    val homeId: Long,
    val deviceModel: DeviceModel,
    val pairingDevice: PairingDevice
) : Screen, Parcelable
