// Stands in for the vendor pairing bundle's search result part: how far a pairing run got.
package com.tuya.smart.activator.search.result.enums

enum class TyDeviceActiveState {
    DEVICE_FIND, DEVICE_BIND, DEVICE_SUCCESS, DEVICE_FAILURE
}
