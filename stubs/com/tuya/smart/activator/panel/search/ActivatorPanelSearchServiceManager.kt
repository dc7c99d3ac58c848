// Stands in for the vendor pairing bundle's panel search service: leaving the search closes it.
package com.tuya.smart.activator.panel.search

import android.app.Activity
import com.tuya.smart.activator.panel.search.plug.api.bean.ActivatorPanelSearchQuitBean

object ActivatorPanelSearchServiceManager {
    @JvmStatic
    fun quit(activity: Activity, @Suppress("UNUSED_PARAMETER") bean: ActivatorPanelSearchQuitBean) {
        activity.finish()
    }
}
