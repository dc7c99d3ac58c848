/*
 * Collects mesh gateway sub-device results. Each success is appended to the shared addDevice list
 * and forwarded to builder.listener, while errors for single devices are ignored. At finish, an
 * empty list produces one 1006 error through useCase.checkErrorBean before onFinish is sent.
 */
package com.tuya.smart.activator.core.kit.active.usecase

import com.tuya.smart.activator.core.kit.builder.TyDeviceActiveBuilder
import com.tuya.smart.activator.core.kit.constant.TyDeviceActiveModeEnum
import com.tuya.smart.activator.core.kit.listener.ITyMeshDeviceActiveListener
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshActivatorListener
import com.tuya.smart.sdk.bean.DeviceBean

class MeshGwBlueMeshListener(
    private val addDevice: ArrayList<DeviceBean>,
    private val builder: TyDeviceActiveBuilder,
    private val useCase: MeshGwDeviceActiveUseCase
    ): ITuyaBlueMeshActivatorListener {
        override fun onError(mac: String, errorCode: String, errorMsg: String) {
        }

        override fun onSuccess(mac: String, devBean: DeviceBean) {
            addDevice.add(devBean)
            builder.listener.onActiveSuccess(devBean)
        }

        /**
         * builder.listener must implement ITyMeshDeviceActiveListener, or the cast throws
         * ClassCastException.
         */
        override fun onFinish() {
            if (addDevice.size == 0) {
                builder.listener.onActiveError(useCase.checkErrorBean("1006","there is no device bind success", TyDeviceActiveModeEnum.MESH_GW))
            }
            (builder.listener as ITyMeshDeviceActiveListener).onFinish()
        }
    }
