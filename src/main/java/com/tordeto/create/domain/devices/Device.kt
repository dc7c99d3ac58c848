/*
 * Models a device from either the Tuya SDK (fromTuyaBean) or a SimpleDevice (fromSimpleDevice).
 * Only the Tuya path fills tuyaDeviceModel, which supplies all live state. adjustDeviceModel can
 * later swap in a more specific model while keeping every other field.
 */
package com.tordeto.create.domain.devices

import com.tuya.smart.sdk.bean.DeviceBean

data class Device(
    val id: String,
    val name: String,
    val serialNumber: String,
    val model: DeviceModel,
    val tuyaDeviceModel: TuyaDeviceModel?,
    public val order: Int
) {

    /**
     * Each live-state flag reads through the nullable tuyaDeviceModel and falls back to false. So
     * a device built by fromSimpleDevice always reports offline, off, not togglable and not
     * shared.
     */
    val isOnline: Boolean
        get() = tuyaDeviceModel?.isOnline ?: false

    val isPoweredOn: Boolean
        get() = tuyaDeviceModel?.isPoweredOn() ?: false

    val canTogglePower: Boolean
        get() = tuyaDeviceModel?.canTogglePower ?: false

    val isShared: Boolean
        get() = tuyaDeviceModel?.isShared ?: false

    /**
     * serialNumber and order are not compared, so two devices that differ only in those fields are
     * equal. isOnline and isPoweredOn come from tuyaDeviceModel, which is also compared directly.
     */
    override fun equals(other: Any?): Boolean {
        return other is Device
                && id == other.id
                && name == other.name
                && model == other.model
                && isOnline == other.isOnline
                && isPoweredOn == other.isPoweredOn
                && tuyaDeviceModel == other.tuyaDeviceModel
    }

    /**
     * Hashing only id agrees with equals, because equal devices must share an id.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    companion object {
        fun fromTuyaBean(deviceBean: DeviceBean): Device {
            val deviceTypeBean = DeviceModel.fromProductId(deviceBean.productId)

            // The id gets a "tuya_" prefix while serialNumber keeps the raw devId, so devId "abc"
            // gives id "tuya_abc" and serialNumber "abc".
            return Device(
                    id = "tuya_" + deviceBean.devId,
                    name = deviceBean.name,
                    serialNumber = deviceBean.devId,
                    model = deviceTypeBean,
                    tuyaDeviceModel = TuyaDeviceModel.fromTuyaModel(deviceBean),
                    order = deviceBean.homeDisplayOrder,
            )
        }

        fun fromSimpleDevice(simpleDevice: SimpleDevice): Device {
            return Device(
                    id = simpleDevice.id,
                    name = simpleDevice.name,
                    serialNumber = simpleDevice.serialNumber,
                    model = simpleDevice.model,
                    tuyaDeviceModel = null,
                    order = simpleDevice.order
            )
        }

        // Switches the device to the given model only when it is the more specific variant of the current one.
        fun adjustDeviceModel(device: Device, deviceModel: DeviceModel): Device {
            var device = device
            // WarmCrystal is matched by equality and Silkair by type check. Any other pair returns
            // the input device unchanged.
            if (device.model == DeviceModel.WarmCrystal && deviceModel == DeviceModel.Everwarm) {
                device = device.copy(
                    model = DeviceModel.Everwarm
                )
            } else if (device.model is DeviceModel.Silkair && deviceModel is DeviceModel.SilkairElite) {
                device = device.copy(
                    model = DeviceModel.SilkairElite
                )
            }
            return device
        }
    }
}
