// Stands in for the vendor pairing bundle's plug layer: the names of its pages (device list, auto scan,
// device guide, search result, Wi-Fi input).
package com.tuya.smart.activator.plug.mesosphere

enum class ActivatorPlugRouterName {
    DEVICELIST, AUTOSCAN, DEVICE_GUIDE, SEARCH_RESULT, INPUT_WIFI
}
