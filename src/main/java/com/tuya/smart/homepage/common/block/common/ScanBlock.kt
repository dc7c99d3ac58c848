/*
 * Decides whether to start an automatic nearby-device discovery scan and, if so, starts it after a
 * short delay. When run is invoked, it checks a feature flag, a stored opt-out, the user's admin
 * role in the current home and the home's device count. If all pass, scan turns the bundle's
 * "type" string into scanTypes and posts runner on handler. runner reads scanTypes only when it
 * fires, and the discover manager's response calls dispatchDataChange(true). onDestroy undoes the
 * pending post, the max-count listener and the scan.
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
import com.tuya.smart.api.MicroContext
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.home.service.R
import com.tuya.smart.homepage.block.ObservableBaseLogicBlock
import com.tuya.smart.homepage.repo.provider.RepoFactory
import com.tuya.smart.homepage.simple.SimpleMaxAllowDeviceNumLogic
import com.tuya.smart.tuyapackconfig.PackConfig

@Deprecated(message = "此文件已废弃，修改业务逻辑或者SAAS、KA定制请使用最新的业务逻辑代码")
class ScanBlock(lifecycleOwner: LifecycleOwner, private val resources: Resources) : ObservableBaseLogicBlock<Boolean>(lifecycleOwner, "start_auto_scan") {

    private val TAG = this::class.java.simpleName

    override fun run(bundle: Bundle?) {
        L.d(TAG, "receive start scan message")
        // Both conditions must hold: the pack config flag, which falls back to the bundled bool
        // resource, and the stored "home_device_discover_close" preference being unset.
        val enable: Boolean = PackConfig.getBoolean("is_open_home_device_discover",
                resources.getBoolean(R.bool.is_open_home_device_discover))
                && !TYSecurityPreferenceGlobalUtil.getBoolean("home_device_discover_close")
        if (enable) {
            L.d(TAG, "pre check ok")
            val service = MicroContext.findServiceByInterface<AbsFamilyService>(AbsFamilyService::class.java.name)
            // A null service stops here, and the device count is looked up only after the admin
            // check passes.
            if (service != null && isAdmin(service) && isDeviceBelowMaxNum(service)) {
                L.d(TAG, "user check ok, start scan")
                scan(bundle)
            }
        }
    }

    private val deviceMaxAllowNum: SimpleMaxAllowDeviceNumLogic by lazy { createDeviceMaxAllowNum() }

    /**
     * Reading the lazy property here creates it during construction, so the listener is registered
     * once per block and removed again in onDestroy.
     */
    init {
        deviceMaxAllowNum.addMaxAllowNumChangeListener()
    }

    /**
     * The no-argument Handler binds to the looper of the thread that first reads this lazy
     * property, normally the one calling run.
     */
    private val handler by lazy { Handler() }
    private val response by lazy {
        IResponse {
            dispatchDataChange(true)
        }
    }
    /**
     * A single cached instance, so removeCallbacks in scan and onDestroy matches the pending post.
     */
    private val runner: Runnable by lazy {
        Runnable {
            L.d(TAG, "scanning")
            // With an empty list, the overload without types is used.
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
        // Tokens are matched exactly, with no trimming. For example, "mesh,sig_mesh,foo" yields
        // [MESH, SIG_MESH], while "foo" and " mesh" are ignored. A repeated token is added twice.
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
        // Removing before posting means repeated run calls within 2000 ms keep pushing the start
        // back, so only one scan begins, 2000 ms after the last request.
        handler.removeCallbacks(this.runner)
        handler.postDelayed(this.runner, 2000)
    }

    private fun isDeviceBelowMaxNum(familyService: AbsFamilyService): Boolean {
        val homeId = familyService.currentHomeId
        // A home id of 0 is treated as no current home, so no scan starts.
        if (homeId == 0L) return false
        // A null device list counts as 0. With a maximum of 5, four devices give true and five
        // give false.
        val size = RepoFactory.factoryDeviceCore().getHomeDeviceList(homeId)?.size ?:0
        return size < deviceMaxAllowNum.maxAllowNum
    }

    private fun isAdmin(familyService: AbsFamilyService): Boolean {
        val homeId = familyService.currentHomeId
        if (homeId == 0L) return false
        return RepoFactory.factoryDeviceCore().isHomeAdmin(homeId)
    }


    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        handler.removeCallbacks(runner)
        deviceMaxAllowNum.removeObserver()
        TuyaDeviceActivatorManager.getDiscoverManager().stopScan()
    }

}
