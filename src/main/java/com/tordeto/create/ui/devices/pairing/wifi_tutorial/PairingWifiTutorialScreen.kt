/*
 * A parcelable navigation screen that carries the pairing mode, whether the back button is
 * enabled, and optional WiFi credentials, which default to null.
 */
package com.tordeto.create.ui.devices.pairing.wifi_tutorial

import android.os.Parcelable
import com.arasthel.navigation.screen.Screen
import com.tordeto.create.domain.devices.PairingMode
import com.tordeto.create.ui.devices.pairing.WiFiCredentials
import kotlinx.parcelize.Parcelize

@Parcelize
data class PairingWifiTutorialScreen(val pairingMode: PairingMode, val enableBackButton: Boolean, val credentials: WiFiCredentials? = null) : Screen, Parcelable
