/*
 * Refreshes beacon state for the current home on a computation thread. It reads the home's device
 * list, starts a beacon scan for every Bluetooth or beacon device, and asks the beacon manager to
 * query status for the beacons reported offline. The family service supplies the home id. The
 * status query's result is only logged, and nothing is returned to the caller.
 */
package com.tuya.smart.homepage.common.block.inner

import android.os.Bundle

import androidx.lifecycle.LifecycleOwner

import com.tuya.sdk.core.PluginManager
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.asynclib.schedulers.ThreadEnv
import com.tuya.smart.api.MicroContext
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.homepage.api.BaseLogicBlock
import com.tuya.smart.homepage.repo.provider.RepoFactory
import com.tuya.smart.interior.api.ITuyaBlePlugin
import com.tuya.smart.sdk.api.IResultCallback

class BeaconStatusUpdateBlock(
        private val lifecycleOwner: LifecycleOwner
) : BaseLogicBlock(lifecycleOwner, "home_update_beacon_status") {

    /**
     * This is resolved on the first run and then reused. The non-null cast throws if the lookup
     * returns null or an object of another type.
     */
    private val service: AbsFamilyService by lazy {
        MicroContext.findServiceByInterface(AbsFamilyService::class.java.name) as AbsFamilyService
    }

    override fun run(params: Bundle?) {
        // The device read and the plugin calls happen off the calling thread, so run returns
        // before any scan starts.
        ThreadEnv.computation().execute {
            val deviceList = RepoFactory.factoryDeviceCore().getHomeDeviceList(service.currentHomeId)
            deviceList?.let {
                // A null or empty list ends the task before the plugin is looked up.
                if (deviceList.isEmpty()) {
                    return@execute
                }
                val offlineBeacon = mutableListOf<String>()
                val beaconIds = mutableListOf<String>()
                deviceList.forEach {
                    // A device can land in both lists. An offline beacon goes into both, an online
                    // beacon only into beaconIds, and a Bluetooth device that is not a beacon only
                    // into beaconIds.
                    if (it.isBluetooth || it.isBeacon) {
                        beaconIds.add(it.devId)
                    }
                    if (it.isBeacon && !it.isOnline) {
                        offlineBeacon.add(it.devId)
                    }
                }
                L.d("BeaconStatusUpdateBlock", "beacon Ids ${beaconIds.size}")

                // If the plugin or its beacon manager is null, both calls below are skipped
                // without logging.
                val tuyaBeaconManager = PluginManager.service(ITuyaBlePlugin::class.java)
                        ?.tuyaBeaconManager

                if (beaconIds.isNotEmpty()) {
                    tuyaBeaconManager?.startScanBeacon(beaconIds)
                }

                L.d("BeaconStatusUpdateBlock", "offline beacon size:" + offlineBeacon.size)
                if (offlineBeacon.isNotEmpty()) {
                    // This is called only when at least one beacon was reported offline. The
                    // callback logs the outcome and triggers nothing else.
                    tuyaBeaconManager?.queryDevicesStatus(
                            offlineBeacon, object : IResultCallback {
                        override fun onError(code: String?, error: String?) {
                            L.d(
                                    "BeaconStatusUpdateBlock",
                                    "queryDevicesStatus onError:$error"
                            )
                        }

                        override fun onSuccess() {
                            L.d("BeaconStatusUpdateBlock", "queryDevicesStatus onSuccess")
                        }
                    }
                    )
                }
            }
        }
    }

}
