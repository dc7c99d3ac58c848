// Stands in for the vendor pairing bundle's plug layer: opens the bundle page a bean is for, by the
// page's name as route (the router's default drops a page not in this build); the search result page
// that a scan's chosen devices go to is the SDK stand-in's activation.
package com.tuya.smart.activator.plug.mesosphere

import android.content.Context
import androidx.fragment.app.Fragment
import com.tuya.smart.activator.auto.scan.plug.api.bean.ActivatorAutoScanQuitBean
import com.tuya.smart.activator.plug.mesosphere.bean.IMesosphereBean
import com.tuya.smart.api.router.UrlRouter
import com.tuya.smart.standin.Pairing

object ActivatorMesophereKit {
    fun launch(context: Context, bean: IMesosphereBean) {
        if (bean is ActivatorAutoScanQuitBean && !bean.deviceList.isNullOrEmpty()) {
            Pairing.activate(bean.deviceList.map { it.uniqueId })
            return
        }
        UrlRouter.execute(UrlRouter.makeBuilder(context, bean.actionName.name))
    }

    /**
     * The page a bundle part shows inside another screen: the auto scan page; the device list page (the
     * manual add by category) is not in this build: an empty page holds its place.
     */
    fun getViewContainer(name: ActivatorPlugRouterName): Fragment =
        if (name == ActivatorPlugRouterName.AUTOSCAN) AutoScanPage() else Fragment()
}
