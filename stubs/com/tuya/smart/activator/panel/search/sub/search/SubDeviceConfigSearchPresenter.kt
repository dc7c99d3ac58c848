// Stands in for the vendor pairing bundle's gateway sub-device search presenter, over the SDK stand-in's
// store: a gateway not in the store fails at once; the store keeps no sub-devices, so a search of a
// known device finds none and times out after a minute.
package com.tuya.smart.activator.panel.search.sub.search

import android.content.Context
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.standin.StandInStore

class SubDeviceConfigSearchPresenter(@Suppress("UNUSED_PARAMETER") context: Context, private val view: Contract.View) {
    /** The sub-devices that joined in this search. */
    var mDeviceList: MutableList<DeviceBean>? = mutableListOf()
    private var searching = 0

    fun startScanGWSubDevice(gwId: String) {
        val s = StandInStore.get()
        val run = ++searching
        s.run {
            if (s.visibleDevice(gwId) == null) view.showScanFailureMsg("Gateway $gwId not found")
        }
        s.runLater({ if (run == searching && s.visibleDevice(gwId) != null) view.showScanError() }, 60_000)
    }

    fun stopScanGWSubDevice() {
        searching++
    }
}
