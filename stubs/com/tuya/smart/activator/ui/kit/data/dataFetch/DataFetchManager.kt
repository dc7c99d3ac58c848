// Stands in for the vendor pairing bundle's UI kit: what the scan fetches about the current home. The
// SDK stand-in's store keeps no gateways and the vendor cloud's help pages are not here.
package com.tuya.smart.activator.ui.kit.data.dataFetch

import com.tuya.smart.activator.ui.kit.bean.DeviceGatewayBean

object DataFetchManager {
    /** The gateways of the current home: the store keeps none. */
    fun getCurrentGatewayList(): List<DeviceGatewayBean> = emptyList()

    /** Answers (code, message, url); "0" with the url of the scan's help page, which is not served here. */
    fun getWebHelpUrl(callback: (String, String, String) -> Unit) {
        callback("-1", "No help page", "")
    }
}
