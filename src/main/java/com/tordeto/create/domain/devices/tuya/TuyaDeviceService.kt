/*
 * Contract for Tuya device operations, covering loading and observing a home's devices, lookup,
 * power, renaming, removal, sharing, firmware upgrade and factory reset.
 */
package com.tordeto.create.domain.devices.tuya

import com.tordeto.create.domain.devices.Device
import com.tordeto.create.domain.devices.TuyaDeviceModel
import com.tordeto.create.domain.devices.TuyaFirmwareUpgradeModule

import kotlinx.coroutines.flow.Flow

interface TuyaDeviceService {
    /**
     * Refreshing suspends while getDevices returns a Flow, so callers trigger reloads and observe
     * the list separately.
     */
    suspend fun refreshDevices(homeId: Long)
    fun getDevices(homeId: Long): Flow<HomeDevices>
    /**
     * Emits null when no device matches the id.
     */
    fun getDeviceById(deviceId: String): Flow<Device?>
    suspend fun togglePower(tuyaDeviceModel: TuyaDeviceModel)
    suspend fun rename(deviceId: String, name: String)
    suspend fun removeDevice(deviceId: String)
    suspend fun removeReceivedSharedDevice(deviceId: String)
    suspend fun removeSharedDevice(deviceId: String, memberId: Long)
    suspend fun shareDevice(homeId: Long, deviceId: String, account: String, nickname: String?, countryCode: Int)
    suspend fun getSharedWithUsers(deviceId: String): List<SharedUser>
    suspend fun renameSharedUser(memberId: Long, nickname: String)
    suspend fun getFirmwareUpgradeInfo(device: Device): List<TuyaFirmwareUpgradeModule>
    /**
     * Reports upgrade progress as a stream of states instead of suspending until it finishes.
     */
    fun upgradeFirmware(deviceId: String): Flow<UpgradeFWState>
    suspend fun factoryReset(deviceId: String)
    fun reset()
}
