/*
 * Process-wide registry that starts the device activation flow and forwards activation events to
 * registered ITuyaDeviceActiveListener instances. startAction logs and marks a page-count start,
 * then routes to "config_device". The other three fan-out methods call every listener in the order
 * it was added.
 */
package com.tuya.smart.activator.plug.mesosphere

import android.app.Activity

import com.tuya.smart.activator.plug.mesosphere.api.ITuyaDeviceActiveListener
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.api.router.UrlRouter
import com.tuya.smart.api.service.MicroServiceManager
import com.tuya.smart.homepage.exposure.api.AbsPageCountService

object TuyaDeviceActivatorImpl {

    private var listenerList = mutableListOf<ITuyaDeviceActiveListener>()

    /**
     * Resolved on first use, so the service lookup happens at the first startAction call, not when
     * the object loads.
     */
    private val absCountService: AbsPageCountService by lazy {
        MicroServiceManager.getInstance().findServiceByInterface(AbsPageCountService::class.java.name) as AbsPageCountService
    }

    fun startAction(activity: Activity) {
        L.d("activator_page_count", "active_page_start_click = ${System.currentTimeMillis()}")
        absCountService.processStart("active_page_start_click")
        UrlRouter.execute(UrlRouter.makeBuilder(activity, "config_device"))
    }

    fun activeDeviceSuccess(devIds: List<String>) {
        // A copy: a listener may remove itself when told.
        listenerList.toList().run {
            if (isNotEmpty())
                forEach {
                    it.onDevicesAdd(devIds)
                }
        }
    }

    fun refreshRoomData() {
        // Unlike activeDeviceSuccess, this iterates the live list, not a copy.
        listenerList.run {
            if (isNotEmpty())
                forEach {
                    it.onRoomDataUpdate()
                }
        }
    }

    fun openDevicePanel(devId: String) {
        listenerList.run {
            if (isNotEmpty())
                forEach {
                    it.onOpenDevicePanel(devId)
                }
        }
    }

    fun addListener(callBack: ITuyaDeviceActiveListener) {
        // An empty list is swapped for a new one; the same listener added twice is stored and
        // notified twice.
        if (listenerList.isEmpty()) {
            listenerList = mutableListOf()
        }
        listenerList.add(callBack)
    }

    fun removeListener(callBack: ITuyaDeviceActiveListener) {
        if (listenerList.isEmpty()) return
        // Removes only the first matching entry.
        listenerList.remove(callBack)
    }

}
