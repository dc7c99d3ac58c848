// Stands in for the vendor pairing bundle's UI kit: the state of a phone module the scan needs
// (moduleType 100 location, 101 Bluetooth, 102 Wi-Fi); an available Wi-Fi has the degree of its signal
// (0: on a network too weak or without signal level).
package com.tuya.smart.activator.ui.kit.enums

sealed class HardwareModuleState {
    var moduleType: Int = 0

    class Available(val degree: Int = 1) : HardwareModuleState()
    object Unavailable : HardwareModuleState() {
        /** Why the module cannot be used (11: the location permission is not granted). */
        var errorCode: Int = 0
    }
    object Closed : HardwareModuleState()
}
