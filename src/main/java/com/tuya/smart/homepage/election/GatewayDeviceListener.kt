/*
 * Calls the presenter's entrance check again whenever a device's online status changes, debounced
 * on the main thread. Init registers this object as an observer of the owner's lifecycle and as a
 * client status listener with AbsDeviceService. Each status change replaces the pending check with
 * a new one due one second later. When that check runs, it uses the current home id from
 * AbsFamilyService. Destruction unregisters the listener and drops any pending check.
 */
package com.tuya.smart.homepage.election

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.api.MicroContext
import com.tuya.smart.commonbiz.api.AbsDeviceService
import com.tuya.smart.commonbiz.api.OnDeviceStatusListener
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.homepage.simple.SimpleLifecycleWrapper

@Deprecated(message = "此文件已废弃，修改业务逻辑或者SAAS、KA定制请使用最新的业务逻辑代码")
class GatewayDeviceListener(lifecycleOwner: LifecycleOwner, private val presenter: ElectionGatewayPresenter) : SimpleLifecycleWrapper(), OnDeviceStatusListener {

    /**
     * Bound to the main looper, so the check runs on the main thread whichever thread reports the
     * status change.
     */
    private val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    private val runnable: Runnable by lazy {
        Runnable {
            val familyService: AbsFamilyService? = MicroContext.findServiceByInterface(AbsFamilyService::class.java.name)
            // If the family service or its current home id is null, the check is skipped.
            familyService?.currentHomeId?.let {
                presenter.checkHomeElectionGatewayEntrance(it)
            }
        }
    }

    override fun onStatusChanged(devId: String, online: Boolean) {
        // Debounce bursts of status changes before re-checking the entrance
        handler.removeCallbacks(runnable)
        // For example, changes at 0, 400 and 900 ms produce a single check at about 1900 ms.
        handler.postDelayed(runnable, 1000)
    }

    override fun onDevInfoUpdate(devId: String) {

    }

    override fun onDpUpdate(devId: String, dps: String?) {
    }

    init {
        // The lifecycle observer is what later brings onDestroy, which undoes the service
        // registration made below.
        lifecycleOwner.lifecycle.addObserver(this)
        val deviceService: AbsDeviceService? = MicroContext.findServiceByInterface(AbsDeviceService::class.java.name)
        deviceService?.registerClientStatusListener(this, null)
    }

    /**
     * Runs when the owner's lifecycle is destroyed, because init added this object as an observer.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        val deviceService: AbsDeviceService? = MicroContext.findServiceByInterface(AbsDeviceService::class.java.name)
        deviceService?.unregisterClientStatusListener(this, null)
        // Drops a check that is still queued, so it does not run after the owner is destroyed.
        handler.removeCallbacks(runnable)
    }

}
