/*
 * Gives DeviceManager callers access to Tuya devices by passing each call, with its arguments
 * unchanged, to the wrapped TuyaDeviceService and returning whatever the service returns,
 * including its flows. The only method with logic of its own is togglePower, which first pulls the
 * Tuya model out of the Device. The class keeps no state beyond the service reference, so any
 * caching, ordering or error handling lives in the service.
 */
package com.tordeto.create.domain.devices

import com.tordeto.create.domain.devices.tuya.HomeDevices
import com.tordeto.create.domain.devices.tuya.SharedUser
import com.tordeto.create.domain.devices.tuya.TuyaDeviceService
import kotlinx.coroutines.flow.Flow

class DeviceManagerImpl(
    private val tuyaDeviceService: TuyaDeviceService,
) : DeviceManager {

    override fun getDevices(homeId: Long): Flow<HomeDevices> =
        tuyaDeviceService.getDevices(homeId)

    override fun getDeviceById(deviceId: String): Flow<Device?> =
        tuyaDeviceService.getDeviceById(deviceId)

    override suspend fun refreshDevices(homeId: Long) {
        tuyaDeviceService.refreshDevices(homeId)
    }

    /**
     * Returns false without calling the service when the device has no tuyaDeviceModel; otherwise
     * returns true once the service call completes, so true means the toggle was sent, not which
     * power state resulted. An exception from the service propagates rather than turning into
     * false.
     */
    override suspend fun togglePower(device: Device): Boolean =
        device.tuyaDeviceModel?.let {
            tuyaDeviceService.togglePower(it)
            true
        } ?: false

    /**
     * Passes the whole Device to the service, unlike togglePower, which hands over only the Tuya
     * model.
     */
    override suspend fun getFirmwareUpgradeInfo(device: Device): List<TuyaFirmwareUpgradeModule> =
        tuyaDeviceService.getFirmwareUpgradeInfo(device)

    override suspend fun removeDevice(deviceId: String) {
        tuyaDeviceService.removeDevice(deviceId)
    }

    override suspend fun factoryReset(deviceId: String) {
        tuyaDeviceService.factoryReset(deviceId)
    }

    override suspend fun shareDevice(
        homeId: Long,
        deviceId: String,
        account: String,
        nickname: String?,
        countryCode: Int,
    ) {
        tuyaDeviceService.shareDevice(homeId, deviceId, account, nickname, countryCode)
    }

    override suspend fun getSharedWithUsers(deviceId: String): List<SharedUser> =
        tuyaDeviceService.getSharedWithUsers(deviceId)

    override suspend fun removeSharedDevice(deviceId: String, memberId: Long) {
        tuyaDeviceService.removeSharedDevice(deviceId, memberId)
    }

    override suspend fun renameSharedUser(memberId: Long, nickname: String) {
        tuyaDeviceService.renameSharedUser(memberId, nickname)
    }

    override suspend fun removeReceivedSharedDevice(deviceId: String) {
        tuyaDeviceService.removeReceivedSharedDevice(deviceId)
    }

    override suspend fun rename(deviceId: String, name: String) {
        tuyaDeviceService.rename(deviceId, name)
    }

    override fun reset() {
        tuyaDeviceService.reset()
    }
}
