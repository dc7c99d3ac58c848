// Stands in for the vendor theme kit's night-mode helper: whether the system is in night mode.
package com.tuya.smart.theme.util

import android.content.res.Configuration
import com.tuya.smart.standin.StandInStore

object NightModeUtil {
    @JvmStatic
    fun isSystemNightYesMode(): Boolean {
        val app = StandInStore.get().app ?: return false
        return app.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }
}
