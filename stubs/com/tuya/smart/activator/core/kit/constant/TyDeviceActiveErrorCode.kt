// Stands in for the vendor pairing bundle's core kit: the kit's own pairing error codes.
package com.tuya.smart.activator.core.kit.constant

enum class TyDeviceActiveErrorCode(val errorCode: String) {
    INVALID_PARAMETER("1001"),
    BUSINESS_NETWORK_ERROR("1002"),
    MESH_FAILURE_CAN_RETRY("1003"),
    SUB_DEV_OVER_LIMIT("1004")
}
