// Stands in for the vendor pairing bundle's entrance service: leaving the entrance for the QR scan opens
// the "scan" route (the router's default drops a route not served here).
package com.tuya.smart.activator.home.entrance

import android.content.Context
import com.tuya.smart.activator.home.entrance.plug.api.bean.ActivatorHomeEntranceQuitBean
import com.tuya.smart.api.router.UrlRouter

object ActivatorHomeEntranceServiceManager {
    @JvmStatic
    fun quit(context: Context, bean: ActivatorHomeEntranceQuitBean) {
        if (bean.openQrScan) UrlRouter.execute(UrlRouter.makeBuilder(context, "scan"))
    }
}
