// Stands in for the vendor pairing bundle's API: the pairing modes by number.
package com.tuya.smart.activator_skt_api.constant

enum class ConfigModeEnum(val type: Int) {
    EZ(0), AP(1), BT(2), WN(3), ZIGSUB(4), SUB433(5)
}
