// Stands in for the vendor pairing bundle's UI kit: a gateway of the current home sub-devices can join.
package com.tuya.smart.activator.ui.kit.bean

data class DeviceGatewayBean(val devId: String, val devName: String, val isOnline: Boolean = true)
