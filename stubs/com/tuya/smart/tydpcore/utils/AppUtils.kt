// Stands in for the page-container kit's app helper (absent from the repo): the application the SDK was started with.
package com.tuya.smart.tydpcore.utils

import android.app.Application
import com.tuya.smart.standin.StandInStore

object AppUtils {
    @JvmStatic
    fun getApplication(): Application? = StandInStore.get().app
}
