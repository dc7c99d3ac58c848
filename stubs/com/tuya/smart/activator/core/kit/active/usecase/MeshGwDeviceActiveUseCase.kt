// Stands in for the vendor pairing bundle's core kit: pairing the sub-devices of a mesh gateway. The SDK
// stand-in's store keeps no mesh, so a run binds none and ends.
package com.tuya.smart.activator.core.kit.active.usecase

import com.tuya.smart.activator.core.kit.builder.TyDeviceActiveBuilder
import com.tuya.smart.sdk.bean.DeviceBean

class MeshGwDeviceActiveUseCase : BaseActiveUseCase() {
    override fun start(builder: TyDeviceActiveBuilder) {
        MeshGwBlueMeshListener(ArrayList<DeviceBean>(), builder, this).onFinish()
    }

    override fun stop() {
        clearCache()
        nextStep()
    }
}
