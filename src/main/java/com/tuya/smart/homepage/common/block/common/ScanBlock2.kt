/*
 * Runs the same gated, delayed discovery scan as ScanBlock, but the admin and device-limit checks
 * come from device list and device data services. If either service, or its nested object, is
 * missing, the check returns false and no scan starts. There is no max-count listener to register
 * or remove. The "ScanBlock" tag means both blocks log under the same name.
 */
package com.tuya.smart.homepage.common.block.common

import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.activator.plug.mesosphere.TuyaDeviceActivatorManager
import com.tuya.smart.activator.plug.mesosphere.api.IResponse
import com.tuya.smart.android.ble.api.ScanType
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.android.sec.storage.TYSecurityPreferenceGlobalUtil
import com.tuya.smart.device.list.api.service.AbsDeviceDataService
import com.tuya.smart.device.list.api.service.AbsDeviceListService
import com.tuya.smart.home.service.R
import com.tuya.smart.homepage.block.ObservableBaseLogicBlock
import com.tuya.smart.homepage.getService
import com.tuya.smart.tuyapackconfig.PackConfig

class ScanBlock2(lifecycleOwner: LifecycleOwner, private val resources: Resources) : ObservableBaseLogicBlock<Boolean>(lifecycleOwner, "start_auto_scan") {

    private val TAG = "ScanBlock"

    override fun run(bundle: Bundle?) {
        L.d(TAG, "receive start scan message")
        val enable: Boolean = PackConfig.getBoolean("is_open_home_device_discover",
            resources.getBoolean(R.bool.is_open_home_device_discover))
                && !TYSecurityPreferenceGlobalUtil.getBoolean("home_device_discover_close")
        if (enable) {
            L.d(TAG, "pre check ok")
            // isAdmin runs first, so the device-limit check is skipped for non-admins.
            if (isAdmin() && isDeviceBelowMaxNum()) {
                L.d(TAG, "user check ok, start scan")
                scan(bundle)
            }
        }
    }

    /**
     * Kotlin lazy caches a null result too. If the service is missing on first access, dataApi
     * stays null for the life of this block.
     */
    private val dataApi by lazy { getService(AbsDeviceDataService::class)?.dataApi }
    /**
     * This follows the same null caching rule as dataApi.
     */
    private val relationManager by lazy { getService(AbsDeviceListService::class)?.deviceListConfig?.relationManager }
    private val handler by lazy { Handler() }
    private val response by lazy {
        IResponse {
            L.d(TAG, "dispatch scan complete")
            dispatchDataChange(true)
        }
    }
    private val runner: Runnable by lazy {
        Runnable {
            L.d(TAG, "scanning")
            // An empty scanTypes list selects the default scan overload.
            if (scanTypes.isEmpty()) {
                TuyaDeviceActivatorManager.getDiscoverManager().startScan(response)
            } else {
                TuyaDeviceActivatorManager.getDiscoverManager().startScan(response, scanTypes)
            }
        }
    }

    private val scanTypes: ArrayList<ScanType> by lazy { ArrayList<ScanType>() }

    private fun scan(bundle: Bundle?){
        scanTypes.clear()
        // "type" is a comma-separated list matched exactly. For example, "ty_beacon,single" gives
        // [TY_BEACON, SINGLE], and unknown tokens are ignored.
        bundle?.getString("type")?.let { types ->
            types?.split(",")?.forEach {
                when(it){
                    "ty_beacon" -> {
                        scanTypes.add(ScanType.TY_BEACON)
                    }
                    "single_qr" -> {
                        scanTypes.add(ScanType.SINGLE_QR)
                    }
                    "normal" -> {
                        scanTypes.add(ScanType.NORMAL)
                    }
                    "single" -> {
                        scanTypes.add(ScanType.SINGLE)
                    }
                    "mesh" -> {
                        scanTypes.add(ScanType.MESH)
                    }
                    "sig_mesh" -> {
                        scanTypes.add(ScanType.SIG_MESH)
                    }
                }
            }
        }
        // Reposting with a fixed 2000 ms delay keeps at most one pending start, and a new request
        // restarts the countdown.
        handler.removeCallbacks(this.runner)
        handler.postDelayed(this.runner, 2000)
    }

    private fun isDeviceBelowMaxNum(): Boolean {
        // A missing data API counts as being over the limit.
        return dataApi?.isBelowMaxDeviceLimit() ?: false
    }

    private fun isAdmin(): Boolean {
        return relationManager?.isAdmin() ?: false
    }


    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        // Cancelling before stopping prevents a delayed start from firing after the scan is
        // stopped.
        handler.removeCallbacks(runner)
        TuyaDeviceActivatorManager.getDiscoverManager().stopScan()
    }

}
