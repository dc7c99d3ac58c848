/*
 * Declares the device operations the app relies on, split by home id or device id. Device lists
 * and single devices are observed as Flows, while refreshDevices, power, renaming, removal, reset,
 * firmware and sharing actions run as suspend calls. Only reset is a plain blocking call.
 */
package com.tordeto.create.domain.devices

import com.tordeto.create.domain.devices.tuya.HomeDevices
import com.tordeto.create.domain.devices.tuya.SharedUser

import kotlinx.coroutines.flow.Flow

interface DeviceManager {
    fun getDevices(homeId: Long): Flow<HomeDevices>
    /**
     * Emits null when no device matches the id, so collectors must handle a missing device.
     */
    fun getDeviceById(deviceId: String): Flow<Device?>
    suspend fun refreshDevices(homeId: Long)
    suspend fun togglePower(device: Device): Boolean
    suspend fun rename(deviceId: String, name: String)
    suspend fun removeDevice(deviceId: String)
    suspend fun factoryReset(deviceId: String)
    suspend fun getFirmwareUpgradeInfo(device: Device): List<TuyaFirmwareUpgradeModule>
    suspend fun getSharedWithUsers(deviceId: String): List<SharedUser>
    /**
     * nickname may be null, and countryCode is passed as an Int together with the account.
     */
    suspend fun shareDevice(homeId: Long, deviceId: String, account: String, nickname: String?, countryCode: Int)
    suspend fun renameSharedUser(memberId: Long, nickname: String)
    suspend fun removeSharedDevice(deviceId: String, memberId: Long)
    suspend fun removeReceivedSharedDevice(deviceId: String)
    fun reset()
}
