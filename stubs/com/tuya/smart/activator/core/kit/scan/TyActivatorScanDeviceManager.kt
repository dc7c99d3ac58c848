// Stands in for the vendor pairing bundle's core kit: scanning for devices near the phone. A scan finds
// the devices the SDK stand-in's store keeps in pairing mode (Bluetooth ones while Bluetooth is on, a plain
// one when none waits, as the SDK's Bluetooth scan does; Wi-Fi ones when an EZ scan has a network), then
// ends when its time is up; a part of it, or all of it, can be stopped.
package com.tuya.smart.activator.core.kit.scan

import android.text.TextUtils
import com.tuya.smart.activator.core.kit.bean.TyActivatorScanDeviceBean
import com.tuya.smart.activator.core.kit.bean.TyActivatorScanKey
import com.tuya.smart.activator.core.kit.builder.TyActivatorScanBuilder
import com.tuya.smart.activator.core.kit.callback.TyActivatorScanCallback
import com.tuya.smart.activator.core.kit.constant.TyActivatorScanType
import com.tuya.smart.activator.core.kit.constant.TyDeviceActiveModeEnum
import com.tuya.smart.standin.StandInStore

object TyActivatorScanDeviceManager {
    private val running = mutableMapOf<TyActivatorScanKey, MutableSet<TyActivatorScanType>>()

    @JvmStatic
    fun startScan(builder: TyActivatorScanBuilder, callback: TyActivatorScanCallback): TyActivatorScanKey {
        val s = StandInStore.get()
        val key = TyActivatorScanKey(s.nextId())
        val types = builder.scanTypeList.toMutableSet()
        synchronized(running) { running[key] = types }
        s.run {
            if (types.contains(TyActivatorScanType.BLUETOOTH) && s.bluetoothOn) s.pending(true)
            for (p in s.inPairingMode.toList()) {
                val type = if (p.ble) TyActivatorScanType.BLUETOOTH else TyActivatorScanType.EZ
                val active = synchronized(running) { running[key]?.contains(type) == true }
                if (!active || (p.ble && !s.bluetoothOn) || (!p.ble && TextUtils.isEmpty(builder.ssid))) continue
                callback.deviceFound(TyActivatorScanDeviceBean(
                    uniqueId = p.uuid,
                    name = p.name,
                    scanDeviceTypeList = mutableListOf(type),
                    supprotActivatorTypeList = mutableListOf(if (p.ble) TyDeviceActiveModeEnum.BLE else TyDeviceActiveModeEnum.EZ)
                ))
            }
        }
        s.runLater({
            if (synchronized(running) { running.remove(key) } != null) callback.scanFinish()
        }, builder.millisTimeOut)
        return key
    }

    @JvmStatic
    fun stopScan(key: TyActivatorScanKey) {
        synchronized(running) { running.remove(key) }
    }

    @JvmStatic
    fun stopPartScan(key: TyActivatorScanKey?, type: TyActivatorScanType) {
        synchronized(running) { running[key]?.remove(type) }
    }
}
