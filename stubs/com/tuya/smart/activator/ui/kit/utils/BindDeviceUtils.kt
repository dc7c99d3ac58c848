// Stands in for the vendor pairing bundle's UI kit: whether the phone is on a device's hotspot.
package com.tuya.smart.activator.ui.kit.utils

import android.content.Context
import com.tuya.smart.activator.ui.kit.utils.wifiutil.Wifi

object BindDeviceUtils {
    @JvmStatic
    fun isAPMode(@Suppress("UNUSED_PARAMETER") context: Context): Boolean = Wifi.getCurrentSsid().startsWith("SmartLife")
}
