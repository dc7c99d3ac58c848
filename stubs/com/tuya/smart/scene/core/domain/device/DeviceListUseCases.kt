// Stand-in for the vendor scene bundle's device use cases (absent from the repo): the device
// chooser's lists and a device's data points, through the device repository.
package com.tuya.smart.scene.core.domain.device

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.device.datapointdetail.DeviceActionDetailBean
import com.tuya.smart.scene.edit.plug.api.device.bean.SceneDeviceChoosePageData
import com.tuya.smart.scene.model.device.DeviceConditionData
import com.tuya.smart.scene.repository.api.DeviceRepository
import kotlinx.coroutines.CoroutineDispatcher

/** Parameter: the condition's entity type. */
class LoadConditionDeviceListUseCase(
    private val deviceRepository: DeviceRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Int, List<SceneDeviceChoosePageData>>(dispatcher) {
    override suspend fun execute(parameters: Int) = deviceRepository.loadConditionDeviceList(parameters)
}

class LoadLockDeviceListUseCase(
    private val deviceRepository: DeviceRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Unit, List<SceneDeviceChoosePageData>>(dispatcher) {
    override suspend fun execute(parameters: Unit) = deviceRepository.loadLockDeviceList()
}

class LoadFaceDeviceListUseCase(
    private val deviceRepository: DeviceRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Unit, List<SceneDeviceChoosePageData>>(dispatcher) {
    override suspend fun execute(parameters: Unit) = deviceRepository.loadFaceDeviceList()
}

/** Parameter: the gateway whose sub-devices only are offered, or null. */
class LoadActionDeviceListUseCase(
    private val deviceRepository: DeviceRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<String?, List<SceneDeviceChoosePageData>>(dispatcher) {
    override suspend fun execute(parameters: String?) = deviceRepository.loadActionDeviceList(parameters)
}

class LoadDevOptionalListUnderGroupUseCase(
    private val deviceRepository: DeviceRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Unit, List<SceneDeviceChoosePageData>>(dispatcher) {
    override suspend fun execute(parameters: Unit) = deviceRepository.loadDevOptionalListUnderGroup()
}

/** Parameter: the device id. */
class LoadConditionDeviceDpListUseCase(
    private val deviceRepository: DeviceRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<String?, List<DeviceConditionData>>(dispatcher) {
    override suspend fun execute(parameters: String?) =
        deviceRepository.loadConditionDeviceDpList(parameters ?: throw IllegalArgumentException("No device"))
}

/** Parameter: the device id. */
class LoadActionDeviceDpListUseCase(
    private val deviceRepository: DeviceRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<String, List<DeviceActionDetailBean>>(dispatcher) {
    override suspend fun execute(parameters: String) = deviceRepository.loadActionDeviceDpList(parameters)
}

/** Parameter: the group id. */
class LoadActionGroupDpListUseCase(
    private val deviceRepository: DeviceRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<String, List<DeviceActionDetailBean>>(dispatcher) {
    override suspend fun execute(parameters: String) = deviceRepository.loadActionGroupDpList(parameters)
}
