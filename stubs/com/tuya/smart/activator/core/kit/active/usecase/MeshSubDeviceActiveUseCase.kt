// Stands in for the vendor pairing bundle's core kit: pairing mesh sub-devices. The SDK stand-in's store
// keeps no mesh, so a run finds none and ends.
package com.tuya.smart.activator.core.kit.active.usecase

import com.tuya.smart.activator.core.kit.builder.TyDeviceActiveBuilder
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshActivator

class MeshSubDeviceActiveUseCase : BaseActiveUseCase() {
    var mTyBlueMeshActivator: ITuyaBlueMeshActivator? = null

    override fun start(builder: TyDeviceActiveBuilder) {
        MeshSubBlueMeshListener(builder, this).onFinish()
    }

    override fun stop() {
        mTyBlueMeshActivator?.stopActivator()
        clearCache()
        nextStep()
    }
}
