// Stands in for the vendor home bundle: how many devices the current home may hold, as the device-limit block
// last saved it ("b_device_max_allow_num"; 200 until the cloud answered). It is read when asked, so a listener
// has nothing to wait for.
package com.tuya.smart.homepage.simple

import com.tuya.smart.android.sec.storage.TYSecurityPreferenceGlobalUtil

class SimpleMaxAllowDeviceNumLogic {
    val maxAllowNum: Int
        get() = TYSecurityPreferenceGlobalUtil.getInt("b_device_max_allow_num").takeIf { it != 0 } ?: 200

    fun addMaxAllowNumChangeListener() {
    }

    fun removeObserver() {
    }
}
