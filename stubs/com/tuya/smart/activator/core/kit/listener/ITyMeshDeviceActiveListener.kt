// Stands in for the vendor pairing bundle's core kit: a mesh pairing run, which also says when it ends.
package com.tuya.smart.activator.core.kit.listener

interface ITyMeshDeviceActiveListener : ITyDeviceActiveListener {
    fun onFinish()
}
