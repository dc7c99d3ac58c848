// Stands in for the vendor pairing bundle's UI kit: which scans this app's pairing offers. The SDK
// stand-in pairs Wi-Fi (EZ and wired) and Bluetooth devices, found by scan or from a QR code; its store keeps no gateways or lights.
package com.tuya.smart.activator.ui.kit.utils

object ActivatorStateFromConstant {
    @JvmStatic fun isSupportEZScan() = true
    @JvmStatic fun isSupportLocalScan() = true
    @JvmStatic fun isSupportBleScan() = true
    @JvmStatic fun isSupportZigbeeScan() = false
    @JvmStatic fun isSupportLigthScan() = false
    @JvmStatic fun isSupportAutoScan() = true
    @JvmStatic fun isSupportCameraScan() = true
}
