/*
 * Chooses whether the QR scan screen reads a device code or Wi-Fi credentials.
 */
package com.tordeto.create.ui.devices.pairing.qr_scan

enum class PairingQRScanMode {
    DEVICE_SCAN,WIFI_SCAN
}
