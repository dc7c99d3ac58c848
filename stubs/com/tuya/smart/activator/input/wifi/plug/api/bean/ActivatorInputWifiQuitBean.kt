// Stands in for the vendor pairing bundle's Wi-Fi input page API: what the page hands back.
package com.tuya.smart.activator.input.wifi.plug.api.bean

data class ActivatorInputWifiQuitBean(val ssid: String?, val pass: String?)
