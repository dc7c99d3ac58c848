// Stands in for the vendor pairing bundle's plug layer: opens the bundle page a bean is for, by the
// page's name as route (the router's default drops a page not in this build).
package com.tuya.smart.activator.plug.mesosphere

import android.content.Context
import androidx.fragment.app.Fragment
import com.tuya.smart.activator.plug.mesosphere.bean.IMesosphereBean
import com.tuya.smart.api.router.UrlRouter

object ActivatorMesophereKit {
    fun launch(context: Context, bean: IMesosphereBean) {
        UrlRouter.execute(UrlRouter.makeBuilder(context, bean.actionName.name))
    }

    /**
     * The page a bundle part shows inside another screen. The device list and auto scan pages are not in
     * this build: an empty page holds their place.
     */
    fun getViewContainer(@Suppress("UNUSED_PARAMETER") name: ActivatorPlugRouterName): Fragment = Fragment()
}
