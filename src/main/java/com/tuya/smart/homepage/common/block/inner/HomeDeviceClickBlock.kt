/*
 * Handles a click on a home-page item: it takes the "id" from the bundle, looks up the group or
 * device behind it through FamilyHomeDataManager, publishes that object with dispatchDataChange
 * and opens its panel through the panel caller service. Bluetooth-type devices first need both
 * Bluetooth and location permission, and if either is missing they are requested with code 115
 * before the panel opens. The permission result callback is registered with the homepage trigger
 * service on such clicks and unregistered in onDestroy. An id that matches neither a group nor a
 * device instead feeds a counter that periodically asks the common logic service to update the
 * home data cache.
 */
package com.tuya.smart.homepage.common.block.inner

import android.app.Activity
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.api.MicroContext
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService
import com.tuya.smart.homepage.api.log
import com.tuya.smart.homepage.block.ObservableBaseLogicBlock
import com.tuya.smart.homepage.common.block.BlueAndLocationPermissionGudieManager
import com.tuya.smart.homepage.model.manager.FamilyHomeDataManager
import com.tuya.smart.homepage.repo.provider.RepoFactory
import com.tuya.smart.homepage.trigger.api.AbsHomepageTriggerService
import com.tuya.smart.homepage.trigger.api.listener.PermissionResultCallback
import com.tuya.smart.homepage.utils.LocationPermissionUtils
import com.tuya.smart.homepage.utils.StatUtil
import com.tuya.smart.panelcaller.api.AbsPanelCallerService
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.GroupBean
import com.tuya.smart.typermission.ui.TYPermissionUI
import com.tuya.smart.typermission.ui.callback.PermissionUIDismissListener

@Deprecated(message = "此文件已废弃，修改业务逻辑或者SAAS、KA定制请使用最新的业务逻辑代码")
internal class HomeDeviceClickBlock(internal val activity: Activity, lifecycleOwner: LifecycleOwner) :
    ObservableBaseLogicBlock<Any>(lifecycleOwner, "home_device_click") {

    private val panelCallerService by lazy {
        MicroContext.findServiceByInterface<AbsPanelCallerService>(AbsPanelCallerService::class.java.name)
    }

    private val familyService by lazy {
        MicroContext.findServiceByInterface<AbsFamilyService>(AbsFamilyService::class.java.name)
    }
    /**
     * Counts clicks whose id resolved to neither a group nor a device; it starts at 0, so the
     * first such click triggers a cache update and every third one after it does again.
     */
    private var countFix: Int = 0

    internal val mAbsHomeCommonLogicService by lazy {
        MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(AbsHomeCommonLogicService::class.java.name)
    }

    /**
     * The block's activity must be a FragmentActivity, since this cast runs when the block is
     * constructed; only non-empty results for request code 115 are forwarded, others are dropped.
     */
    private val mPermissionCallback =
        object : PermissionResultCallback(activity as FragmentActivity) {
            override fun onRequestPermissionsResult(
                activity: FragmentActivity,
                requestCode: Int,
                permissions: Array<out String>,
                grantResults: IntArray
            ) {
                L.d("HomeDeviceClickBlock", "onRequestPermissionsResult${requestCode},${grantResults.isNotEmpty()}")
                if (grantResults.isEmpty().not()) {
                    if (requestCode == 115) {
                        var data: Bundle? = Bundle();
                        data!!.putInt("requestCode", requestCode)
                        // The result block gets only the request code, under the key
                        // "requestCode", not the grant values.
                        mAbsHomeCommonLogicService?.executeBlock("ble_and_location_permission_result", data)
                    }
                }
            }

            // The variant without an activity delegates to the one above using this block's own
            // activity.
            override fun onRequestPermissionsResult(
                requestCode: Int,
                permissions: Array<out String>,
                grantResults: IntArray
            ) {
                onRequestPermissionsResult(
                    this@HomeDeviceClickBlock.activity as FragmentActivity,
                    requestCode,
                    permissions,
                    grantResults
                )
            }
        }


    /**
     * Does nothing when data is null or has no "id" string.
     */
    override fun run(data: Bundle?) {
        data?.getString("id")?.apply {
            log("HomeDeviceClickBlock", "handle item click:$this")
            val originalData = FamilyHomeDataManager.getInstance().getOriginalDataByUIId(this)
            when {
                originalData is GroupBean -> {
                    dispatchDataChange(originalData)
                    // Only groups pass isAdmin() along to the panel; devices are opened without
                    // it.
                    panelCallerService.goPanel(activity, originalData, isAdmin())
                }
                originalData is DeviceBean -> {
                    dispatchDataChange(originalData)
                    if (originalData.isBlueMeshDevice()) {
                        // Stores which uid is being checked before any request is made, so it is
                        // set when the permission result arrives.
                        BlueAndLocationPermissionGudieManager.getInstance()
                            .setCurrentCheckPermissionUid(this);
                        // Registration happens on every Bluetooth-device click; removal happens
                        // only in onDestroy.
                        mPermissionCallback?.apply {
                            val disPatcher = MicroContext.findServiceByInterface<AbsHomepageTriggerService>(AbsHomepageTriggerService::class.java.name)
                            disPatcher?.let {
                                it.registerRequestPermissionsResultCallback(this)
                            }
                        }

                        if (LocationPermissionUtils.hasBlePermission(activity) && LocationPermissionUtils.hasLocationPermission(activity)) {
                            //进入面板
                            panelCallerService.goPanel(activity, originalData)
                        } else {
                            // Uses request code 115, the same one mPermissionCallback filters on;
                            // dismissing the prompt or tapping cancel on the deny dialog still
                            // opens the panel, while confirming the deny dialog only closes the
                            // permission UI and leaves the panel closed.
                            LocationPermissionUtils.requestLocationAndBlePermission(activity, null, false, 115, object : PermissionUIDismissListener {
                                override fun onDismiss() {
                                    panelCallerService.goPanel(activity, originalData)
                                }

                                override fun onDenyCancelClick() {
                                    var permissionUI: TYPermissionUI? = LocationPermissionUtils.sTyPermissionUI.get();
                                    if (permissionUI != null) {
                                        permissionUI!!.dismissPermissionUI();
                                    }
                                    panelCallerService.goPanel(activity, originalData)
                                }

                                override fun onDenyConfirmClick() {
                                    var permissionUI: TYPermissionUI? = LocationPermissionUtils.sTyPermissionUI.get();
                                    if (permissionUI != null) {
                                        permissionUI!!.dismissPermissionUI();
                                    }
                                }
                            }, null)
                        }
                    } else {
                        panelCallerService.goPanel(activity, originalData)
                    }
                }
                // Example: misses with countFix at 0, 1, 2, 3 give update, skip, skip, update;
                // both branches return early, so the stat event below is not recorded.
                countFix % 3 == 0 -> {
                    MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(AbsHomeCommonLogicService::class.java.name)
                        ?.executeBlock("home_data", bundleOf("action" to "update_cache"))
                    countFix++
                    return
                }
                else -> {
                    countFix++
                    return
                }
            }
            // cnt tracker
            StatUtil.setStatEvent("4f3nbUVR1c9H3ofCcpRen")
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        // Removes the callback that run registered, so the trigger service no longer holds it,
        // together with the activity it was built with, after this block is destroyed.
        mPermissionCallback?.apply {
            val disPatcher = MicroContext.findServiceByInterface<AbsHomepageTriggerService>(AbsHomepageTriggerService::class.java.name)
            disPatcher?.let {
                it.unregisterRequestPermissionsResultCallback(this);
            }
        }
    }

    /**
     * True if any one of the four Bluetooth-related flags is set.
     */
    private fun DeviceBean.isBlueMeshDevice(): Boolean {
        return isBleMesh || isSingleBle || isBeacon || isBluetooth
    }

    private fun isAdmin(): Boolean {
        // A missing family service or no current home both give 0, which returns false without
        // querying the repository.
        val homeId = familyService?.currentHomeId ?: 0L
        if (homeId == 0L) {
            return false
        }
        return RepoFactory.factoryDeviceCore().isHomeAdmin(homeId)
    }
}
