// Stands in for the vendor pairing bundle's core kit: a pairing run of a device with a security level.
package com.tuya.smart.activator.core.kit.listener

interface ITyPskDeviceActiveListener : ITyDeviceActiveListener {
    fun onPskDeviceWifiReady(uuid: String?, sl: Int)
}
