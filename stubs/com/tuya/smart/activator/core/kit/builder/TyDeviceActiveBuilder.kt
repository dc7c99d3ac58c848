// Stands in for the vendor pairing bundle's core kit: the settings of one pairing run.
package com.tuya.smart.activator.core.kit.builder

import android.content.Context
import com.tuya.smart.activator.core.kit.listener.ITyDeviceActiveListener

class TyDeviceActiveBuilder(var context: Context, var listener: ITyDeviceActiveListener) {
    var ssid: String? = null
    var password: String? = null
    var token: String? = null
    var timeOut: Long = 100
    var uuid: String? = null
    var sl: Int = -1
}
