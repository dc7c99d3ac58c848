// Stands in for the vendor pairing bundle's UI kit: the state of a phone module the scan needs
// (moduleType 100 location, 101 Bluetooth, 102 Wi-Fi).
package com.tuya.smart.activator.ui.kit.enums

sealed class HardwareModuleState {
    var moduleType: Int = 0

    object Available : HardwareModuleState()
    object Unavailable : HardwareModuleState()
    object Closed : HardwareModuleState()
}
