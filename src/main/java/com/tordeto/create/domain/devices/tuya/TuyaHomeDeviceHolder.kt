/*
 * Device-list contract with the service's refresh, observe, lookup and reset calls, minus homeId.
 */
package com.tordeto.create.domain.devices.tuya

import com.tordeto.create.domain.devices.Device

import kotlinx.coroutines.flow.Flow

interface TuyaHomeDeviceHolder {
    suspend fun refreshDevices()
    fun getDevices(): Flow<HomeDevices>
    fun getDeviceById(deviceId: String): Flow<Device?>
    fun reset()
}
