// Stands in for the vendor pairing bundle's core kit: the request passed along the pairing chain.
package com.tuya.smart.activator.core.kit.active.chains

import com.tuya.smart.activator.core.kit.builder.TyDeviceActiveBuilder

interface IRequest {
    val builder: TyDeviceActiveBuilder
}
