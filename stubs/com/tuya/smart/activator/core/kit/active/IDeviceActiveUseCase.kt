// Stands in for the vendor pairing bundle's core kit: one pairing mode's run.
package com.tuya.smart.activator.core.kit.active

import com.tuya.smart.activator.core.kit.builder.TyDeviceActiveBuilder

interface IDeviceActiveUseCase {
    fun start(builder: TyDeviceActiveBuilder)
    fun stop()
}
