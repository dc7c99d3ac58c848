// Stands in for the vendor pairing bundle's sub-device help page (not in this build): opened by its route
// (the router's default drops a route not served here).
package com.tuya.smart.activator.panel.search.sub.help

import android.content.Context
import android.os.Bundle
import com.tuya.smart.api.router.UrlRouter

object SubDeviceConfigHelpListActivity {
    @JvmStatic
    fun actionStart(ctx: Context, gwId: String?) {
        UrlRouter.execute(UrlRouter.makeBuilder(ctx, "sub_device_config_help", Bundle().apply { putString("gateway_id", gwId) }))
    }
}
