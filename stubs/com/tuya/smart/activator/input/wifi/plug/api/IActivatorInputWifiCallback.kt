// Stands in for the vendor pairing bundle's Wi-Fi input page API: the network and password typed.
package com.tuya.smart.activator.input.wifi.plug.api

import com.tuya.smart.activator.input.wifi.plug.api.bean.ActivatorInputWifiQuitBean

interface IActivatorInputWifiCallback {
    fun wifiInfo(quitBean: ActivatorInputWifiQuitBean?)
}
