// Stands in for the scene bundle's network helper (absent from the repo): whether the phone has a
// connected network.
package com.tuya.smart.scene.business.util

import android.content.Context
import android.net.ConnectivityManager
import com.tuya.smart.api.MicroContext

object NetWorkUtil {
    @Suppress("DEPRECATION")
    fun isNetWorkAvailable(): Boolean {
        val manager = MicroContext.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
