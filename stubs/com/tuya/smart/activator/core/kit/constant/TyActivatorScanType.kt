// Stands in for the vendor pairing bundle's core kit: the ways a scan finds devices.
package com.tuya.smart.activator.core.kit.constant

enum class TyActivatorScanType {
    EZ, GW_ROUTER, FREE_PWD, LOCAL_GATEWAY, SUB, BLUETOOTH, LIGHTNING
}
