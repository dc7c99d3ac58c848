/*
 * Holds the connected network's SSID and whether its band allows pairing.
 */
package com.tordeto.create.ui.devices.pairing.wifi_credentials

data class WifiConnection(
    val ssid: String,
    val canBeUsedToPair: Boolean
)
