/*
 * Opens the panel of a newly created device group one second after the group-created event
 * arrives. onEvent stores the group id and reschedules one shared Runnable on the main-thread
 * Handler, so a burst of events opens only the last group. The panel caller service is resolved on
 * first use. onPause calls its cancel method, and onDestroy drops any pending open.
 */
package com.tuya.smart.homepage.common.block.inner

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LifecycleOwner

import com.tuya.smart.homepage.block.BaseEventBusLogicBlock
import com.tuya.smart.homepage.api.log
import com.tuya.smart.homepage.common.block.isFamilyAdmin
import com.tuya.smart.homepage.model.manager.FamilyHomeDataManager
import com.tuya.smart.panelcaller.api.AbsPanelCallerService
import com.tuya.smart.api.MicroContext
import com.tuya.smart.panel.custom.service.api.AbsCustomPanelService
import com.tuyasmart.stencil.event.type.GroupDeviceJumpEventModel

class DeviceGroupBlock(
        private val activity: Activity,
        lifecycleOwner: LifecycleOwner
) : BaseEventBusLogicBlock(lifecycleOwner, "device_group_created") {
    /**
     * The Runnable reads this when it runs, not when it is posted, so a later event overwrites the
     * id an earlier post would have used.
     */
    private var gid = 0L

    private val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * This is resolved once, on the first panel open or the first onPause. If the caller service
     * is missing it stays null, and both goPanel and cancel are skipped.
     */
    private val panelCallerService: AbsPanelCallerService? by lazy {
        val panelCallerService = MicroContext.findServiceByInterface(
            AbsPanelCallerService::class.java.name
        ) as AbsPanelCallerService?
        if (panelCallerService == null) {
            return@lazy null
        }
        val absCustomPanelService = MicroContext.findServiceByInterface<AbsCustomPanelService>(
            AbsCustomPanelService::class.java.name
        ) as AbsCustomPanelService?

        absCustomPanelService?.let {
            // This is done once, inside the lazy initialiser, and only when the custom panel
            // service is registered. It happens before the caller service is first returned.
            panelCallerService.insertFirstClickDeal(
                true,
                it.generateFirstDeviceClickDeal()
            )
        }
        return@lazy panelCallerService
    }

    private val runner by lazy {
        Runnable {
            // If no group bean exists for the stored id, the Runnable does nothing.
            FamilyHomeDataManager.getInstance().homeDataManager.getGroupBean(gid)?.let {
                panelCallerService?.goPanel(activity, it, isFamilyAdmin())
            }
        }
    }

    override fun run(params: Bundle?) {
        // Work is driven by the group-created event instead.
    }

    fun onEvent(event: GroupDeviceJumpEventModel) {
        log("DeviceGroupBlock", "receive group created event")
        gid = event.groupId
        // Removing before posting keeps one pending run. Events at 0 s and 0.5 s give a single
        // open at 1.5 s with the second group id.
        handler.removeCallbacks(runner)
        handler.postDelayed(runner, 1000)

    }

    /**
     * This does not remove the pending Runnable, so an open scheduled before a pause can still
     * fire afterwards.
     */
    override fun onPause(owner: LifecycleOwner) {
        panelCallerService?.cancel()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Removing the pending Runnable stops a panel from opening after the owner is destroyed.
        handler.removeCallbacks(runner)
    }
}
