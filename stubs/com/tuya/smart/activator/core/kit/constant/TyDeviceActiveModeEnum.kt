// Stands in for the vendor pairing bundle's core kit: the pairing modes.
package com.tuya.smart.activator.core.kit.constant

enum class TyDeviceActiveModeEnum {
    AP, EZ, BLE, LIGHTNING, MESH_GW, MESH_SUB, BLE_WIFI, MULT_MODE, BLE_WIFI_BLE_FIRST, ZIGBEE_SUB
}
