// Stands in for the vendor pairing bundle's hotspot-connect view model: the AP pairing's settings (set by
// the guide's host) and, while the page waits, a Bluetooth scan whose finds it posts; destroy stops it.
package com.tuya.smart.activator.device.guide.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tuya.smart.activator.core.kit.bean.TyActivatorScanDeviceBean
import com.tuya.smart.activator.core.kit.bean.TyActivatorScanFailureBean
import com.tuya.smart.activator.core.kit.bean.TyActivatorScanKey
import com.tuya.smart.activator.core.kit.builder.TyActivatorScanBuilder
import com.tuya.smart.activator.core.kit.callback.TyActivatorScanCallback
import com.tuya.smart.activator.core.kit.constant.TyActivatorScanType
import com.tuya.smart.activator.core.kit.scan.TyActivatorScanDeviceManager

class HotspotConnectViewModel : ViewModel() {
    class ScanData(val scanDeviceBean: TyActivatorScanDeviceBean)

    var pskEnable = false
    var ssid: String? = null
    var pass: String? = null
    var token: String? = null
    var uuid: String? = null
    var sl = -1
    /** Milliseconds left of the pairing's time. */
    var surplusTime = 0L

    val scanDevice = MutableLiveData<ScanData>()
    private var scanKey: TyActivatorScanKey? = null

    fun startScanEnable() {
        if (scanKey != null) return
        val builder = TyActivatorScanBuilder()
        builder.scanTypeList = mutableListOf(TyActivatorScanType.BLUETOOTH)
        builder.setMillisTimeOut(120_000)
        scanKey = TyActivatorScanDeviceManager.startScan(builder, object : TyActivatorScanCallback {
            override fun deviceFound(deviceBean: TyActivatorScanDeviceBean) = scanDevice.postValue(ScanData(deviceBean))
            override fun deviceUpdate(deviceBean: TyActivatorScanDeviceBean) = scanDevice.postValue(ScanData(deviceBean))
            override fun deviceRepeat(deviceBean: TyActivatorScanDeviceBean) {}
            override fun scanFailure(errorBean: TyActivatorScanFailureBean) {}
            override fun scanFinish() {
                scanKey = null
            }
        })
    }

    fun destroy() {
        scanKey?.let { TyActivatorScanDeviceManager.stopScan(it) }
        scanKey = null
    }

    override fun onCleared() {
        destroy()
    }
}
