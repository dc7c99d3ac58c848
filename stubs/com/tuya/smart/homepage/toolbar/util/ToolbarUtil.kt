// Stands in for the vendor home bundle's toolbar helpers: its statistics (handed on to the bundle's
// homepage.utils.StatUtil) and the app's resources and package.
package com.tuya.smart.homepage.toolbar.util

import android.content.res.Resources
import com.tuya.smart.api.MicroContext

object StatUtil {
    @JvmStatic
    @JvmOverloads
    fun setStatEvent(eventId: String, params: Map<String, Any?>? = null) {
        com.tuya.smart.homepage.utils.StatUtil.setStatEvent(eventId, params?.mapValues { it.value.toString() })
    }
}

fun toolbarGetResources(): Resources = MicroContext.getApplication().resources

fun toolbarGetPackage(): String = MicroContext.getApplication().packageName
