// Stands in for the vendor pairing bundle's auto scan service: leaving the scan opens the page its
// result is for.
package com.tuya.smart.activator.auto.scan

import android.content.Context
import com.tuya.smart.activator.auto.scan.plug.api.bean.ActivatorAutoScanQuitBean
import com.tuya.smart.activator.plug.mesosphere.ActivatorMesophereKit

object ActivatorAutoScanServiceManager {
    @JvmStatic
    fun quit(context: Context, bean: ActivatorAutoScanQuitBean) {
        ActivatorMesophereKit.launch(context, bean)
    }
}
