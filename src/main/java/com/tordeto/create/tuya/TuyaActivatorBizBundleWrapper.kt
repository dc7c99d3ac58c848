/*
 * Launches the Tuya device pairing flow from an activity and relays its outcomes to optional
 * callbacks. start logs an analytics event, registers a listener with the activator manager and
 * then opens the flow. The listener forwards added device ids and panel requests, and unregisters
 * itself once devices are added or the flow exits.
 */
package com.tordeto.create.tuya

import android.app.Activity
import com.tordeto.create.domain.analytics.AnalyticsEvent
import com.tordeto.create.domain.analytics.AnalyticsManager
import com.tuya.smart.activator.plug.mesosphere.TuyaDeviceActivatorManager
import com.tuya.smart.activator.plug.mesosphere.api.ITuyaDeviceActiveListener
import org.koin.core.KoinComponent
import org.koin.core.inject

class TuyaActivatorBizBundleWrapper : KoinComponent {
    private val analyticsManager: AnalyticsManager by inject()
    /**
     * Must be assigned before start is called, or the lateinit access throws.
     */
    lateinit var activity: Activity
    var onConfigurationFinished: (() -> Unit)? = null
    var onOpenDevicePanel: ((String) -> Unit)? = null
    var onDevicesAdded: ((List<String>) -> Unit)? = null
    var homeId: Long = -1

    fun start() {
        analyticsManager.log(AnalyticsEvent.PairingStepFailsafeMode)
        TuyaDeviceActivatorManager.addListener(object : ITuyaDeviceActiveListener {
            override fun onDevicesAdd(devIds: MutableList<String>?) {
                analyticsManager.log(AnalyticsEvent.PairingSuccessSafeMode)
                // A null id list is passed on as an empty list, so callers never receive null.
                onDevicesAdded?.invoke(devIds ?: emptyList())
                TuyaDeviceActivatorManager.removeListener(this)
            }

            override fun onOpenDevicePanel(deviceId: String) {
                onOpenDevicePanel?.invoke(deviceId)
            }

            override fun onExitConfigBiz() {
                // Leaving the configuration flow ends this start, so the listener is released.
                TuyaDeviceActivatorManager.removeListener(this)
            }

            override fun onRoomDataUpdate() {
                // No need to handle this callback
            }

        })
        TuyaDeviceActivatorManager.startDeviceActiveAction(activity)
    }
}
