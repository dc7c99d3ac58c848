/*
 * Turns device activation callbacks and control-panel events into panel openings. The activator
 * listener is registered in onCreate and removed in onDestroy. When devices are added, it
 * refreshes the device service, asks the home_data block to update its cache and scrolls the home
 * to the top. Panel requests reach handleConfigEvent either from the activator, after a 400 ms
 * delay through the main-thread handler, or from posted DevControlPanelEventModel events.
 * handleConfigEvent then executes the block named DevControlPanelEventModel, the same name this
 * block gives its base class, and run opens the panel for the gwId in its bundle.
 */
package com.tuya.smart.homepage.common.block.common

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.activator.plug.mesosphere.TuyaDeviceActivatorManager
import com.tuya.smart.activator.plug.mesosphere.api.ITuyaDeviceActiveListener
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.commonbiz.api.AbsDeviceService
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService
import com.tuya.smart.homepage.api.log
import com.tuya.smart.homepage.block.BaseEventBusLogicBlock
import com.tuya.smart.homepage.getService
import com.tuya.smart.panel.custom.service.api.AbsCustomPanelService
import com.tuya.smart.panelcaller.api.AbsPanelCallerService
import com.tuyasmart.stencil.event.type.DevControlPanelEventModel

class HomeActivatorBlock(private val activity: FragmentActivity) :
    BaseEventBusLogicBlock(activity, "DevControlPanelEventModel") {

    /**
     * Resolved on first run; when the custom panel service exists, that service's
     * first-device-click handler is also registered, once.
     */
    private val panelCallerService: AbsPanelCallerService? by lazy {
        val service = getService(AbsPanelCallerService::class)
        if (service != null) {
            getService(AbsCustomPanelService::class)?.let {
                service.insertFirstClickDeal(true, it.generateFirstDeviceClickDeal())
            }
        }
        return@lazy service
    }

    internal val handler by lazy {
        // Runs on the main looper; messages whose obj is not a String are dropped but still
        // reported as handled.
        Handler(Looper.getMainLooper(), Handler.Callback {
            if (it.obj is String) {
                handleConfigEvent(it.obj as String, null)
            }
            return@Callback true
        })
    }

    private val activatorListener by lazy {
        object : ITuyaDeviceActiveListener {
            override fun onDevicesAdd(devIds: MutableList<String>?) {
                log("HomeActivatorBlock", "onDevicesAdd")
                getService(AbsDeviceService::class)?.onDevicesAdd(devIds, false)
                updateCache()
                getService(AbsHomeCommonLogicService::class)?.executeBlock("scroll_to_top")
            }

            override fun onRoomDataUpdate() {
                log("HomeActivatorBlock", "onRoomDataUpdate")
                getService(AbsDeviceService::class)?.onDevicesAdd(arrayListOf(), true)
                updateCache()
            }

            override fun onOpenDevicePanel(deviceId: String) {
                // Uses what 0, which onDestroy removes, so a destroyed block opens no delayed
                // panel.
                handler.sendMessageDelayed(handler.obtainMessage(0, deviceId), 400)
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        TuyaDeviceActivatorManager.addListener(activatorListener)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        handler.removeMessages(0)
        TuyaDeviceActivatorManager.removeListener(activatorListener)
    }

    internal fun updateCache() {
        getService(AbsHomeCommonLogicService::class)?.executeBlock("home_data", Bundle().apply {
            putString("action", "update_cache")
        })
    }

    override fun run(bundle: Bundle?) {
        L.d("DeviceControlBlock", "open panel")
        // The gwId is read from the _gwId_ key that handleConfigEvent writes.
        panelCallerService?.goPanelWithCheckAndTip(
            activity,
            bundle?.getString("_gwId_"),
            bundle
        )
    }

    fun onEventMainThread(event: DevControlPanelEventModel) {
        handleConfigEvent(event.gwId, event.extraInfo)
    }

    private fun handleConfigEvent(gwId: String, bundle: Bundle?) {
        L.d("DeviceControlBlock", "receive control event => $gwId")
        val service = getService(AbsHomeCommonLogicService::class)
        service?.executeBlock("DevControlPanelEventModel", Bundle().apply {
            putString("_gwId_", gwId)
            // Extras are copied after _gwId_, so an extra with that key replaces it.
            bundle?.let {
                putAll(it)
            }
        })
    }
}
