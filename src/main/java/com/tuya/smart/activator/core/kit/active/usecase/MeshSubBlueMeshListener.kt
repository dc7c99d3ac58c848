/*
 * Maps mesh sub-device activation callbacks onto builder.listener. Successes are forwarded as they
 * are, errors become TyDeviceActiveErrorBean records whose id is the mac, and onFinish goes to the
 * listener as an ITyMeshDeviceActiveListener. Code 103 also stops the use case's shared
 * mTyBlueMeshActivator.
 */
package com.tuya.smart.activator.core.kit.active.usecase

import android.text.TextUtils
import com.tuya.smart.activator.core.kit.bean.TyDeviceActiveErrorBean
import com.tuya.smart.activator.core.kit.builder.TyDeviceActiveBuilder
import com.tuya.smart.activator.core.kit.constant.TyDeviceActiveErrorCode
import com.tuya.smart.activator.core.kit.constant.TyDeviceActiveModeEnum
import com.tuya.smart.activator.core.kit.listener.ITyMeshDeviceActiveListener
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshActivatorListener
import com.tuya.smart.sdk.bean.DeviceBean

class MeshSubBlueMeshListener(
    private val builder: TyDeviceActiveBuilder,
    private val useCase: MeshSubDeviceActiveUseCase
): ITuyaBlueMeshActivatorListener {
    override fun onSuccess(mac: String, deviceBean: DeviceBean) {
        builder.listener.onActiveSuccess(deviceBean)
    }

    /**
     * Code 103 stops the activator and reports BUSINESS_NETWORK_ERROR even when the mac is empty.
     * For other codes, an empty mac drops the error. With a mac, 20019 becomes a retryable
     * MESH_FAILURE_CAN_RETRY, and any other code passes through as it is.
     */
    override fun onError(mac: String, errorCode: String, errorMsg: String) {
        val errorBean = TyDeviceActiveErrorBean().apply {
            this.id = mac
            this.errMsg = errorMsg
            this.mode = TyDeviceActiveModeEnum.MESH_SUB
        }
        if ("103" == errorCode) {
            if (null != useCase.mTyBlueMeshActivator) {
                useCase.mTyBlueMeshActivator!!.stopActivator()
            }
            errorBean.errCode = TyDeviceActiveErrorCode.BUSINESS_NETWORK_ERROR.errorCode
        } else if (!TextUtils.isEmpty(mac)) {
            if ("20019" == errorCode) {
                errorBean.errCode = TyDeviceActiveErrorCode.MESH_FAILURE_CAN_RETRY.errorCode
                errorBean.canRetry = true
            } else {
                errorBean.errCode = errorCode
            }
        } else {
            return
        }
        builder.listener.onActiveError(errorBean)
    }

    /**
     * builder.listener must implement ITyMeshDeviceActiveListener, or the cast throws
     * ClassCastException.
     */
    override fun onFinish() {
        (builder.listener as ITyMeshDeviceActiveListener).onFinish()
    }
}
