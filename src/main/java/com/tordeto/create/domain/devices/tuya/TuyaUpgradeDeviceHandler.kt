/*
 * Binds a Tuya OTA instance to one device's id when the handler is constructed and registers an
 * OTA listener on it at once; the firmware module list is kept with the device.
 */
package com.tordeto.create.domain.devices.tuya

import com.tordeto.create.domain.devices.TuyaDeviceModel
import com.tordeto.create.domain.devices.TuyaFirmwareUpgradeModule
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IOtaListener
import com.tuya.smart.sdk.api.ITuyaOta
import com.tuya.smart.sdk.bean.OTAErrorMessageBean

class TuyaUpgradeDeviceHandler(
    private val device: TuyaDeviceModel,
    private val modules: List<TuyaFirmwareUpgradeModule>
) {
    /**
     * Created from device.id during construction; property initializers run before the init block,
     * so the listener below always has an instance.
     */
    private val tuyaOTA: ITuyaOta = TuyaHomeSdk.newOTAInstance(device.id)

    init {
        tuyaOTA.setOtaListener(object : IOtaListener {
            override fun onSuccess(otaType: Int) {
                TODO("Not yet implemented")
            }

            override fun onFailure(otaType: Int, code: String?, error: String?) {
                TODO("Not yet implemented")
            }

            override fun onFailureWithText(otaType: Int, code: String?, messageBean: OTAErrorMessageBean?) {
                TODO("Not yet implemented")
            }

            override fun onProgress(otaType: Int, progress: Int) {
                TODO("Not yet implemented")
            }

            override fun onTimeout(otaType: Int) {
                TODO("Not yet implemented")
            }

            override fun onStatusChanged(otaStatus: Int, otaType: Int) {
                TODO("Not yet implemented")
            }
        })
    }


}
