/*
 * Handles the result of a Bluetooth-and-location permission request, chosen by the requestCode in
 * the bundle. With code 110, both permissions granted trigger a re-analysis of home data and then
 * the home_refresh block; otherwise a preference flag is stored. With code 115, both permissions
 * granted open the panel of the device whose UI id the guide manager recorded. With 115, a missing
 * Bluetooth permission stores the same flag. Any other code does nothing.
 */
package com.tuya.smart.homepage.common.block.inner

import android.app.Activity
import android.os.Bundle

import androidx.lifecycle.LifecycleOwner

import com.tuya.smart.android.sec.storage.TYSecurityPreferenceGlobalUtil
import com.tuya.smart.api.MicroContext
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService
import com.tuya.smart.homepage.block.ObservableBaseLogicBlock
import com.tuya.smart.homepage.common.block.BlueAndLocationPermissionGudieManager
import com.tuya.smart.homepage.model.manager.FamilyHomeDataManager
import com.tuya.smart.homepage.utils.LocationPermissionUtils
import com.tuya.smart.panelcaller.api.AbsPanelCallerService
import com.tuya.smart.sdk.bean.DeviceBean

@Deprecated("此文件已废弃，修改业务逻辑或者SAAS、KA定制请使用最新的业务逻辑代码")
class BlueAndLocationPermissionResultBlock(
    private val activity: Activity,
    lifecycleOwner: LifecycleOwner
) : ObservableBaseLogicBlock<Any>(lifecycleOwner, "ble_and_location_permission_result") {

    /**
     * This is resolved lazily, so the lookup happens only on the click path. The non-null cast
     * throws if the service lookup returns null.
     */
    private val panelCallerService: AbsPanelCallerService by lazy {
        MicroContext.findServiceByInterface(
            AbsPanelCallerService::class.java.name
        ) as AbsPanelCallerService
    }

    override fun run(params: Bundle?) {
        // Bundle.getInt returns 0 for a missing key, so a bundle without requestCode matches
        // neither code. Only a null bundle gives null.
        val requestCode = params?.getInt("requestCode")
        if (requestCode != null && requestCode == HOME_REFRESH_REQUEST_LOCATION_AND_BLE_PERMISSION_CODE) {
            if (LocationPermissionUtils.hasBlePermission(activity)
                && LocationPermissionUtils.hasLocationPermission(activity)
            ) {
                updateBleStatus()
            } else {
                // This runs when either permission is missing. For example, location granted but
                // Bluetooth denied still sets the flag.
                TYSecurityPreferenceGlobalUtil.set(
                    "HAS_CHOOSE_PROHIBIT_BLE_LOCATE", true
                )
            }
        } else if (requestCode != null && requestCode == HOME_CLICK_REQUEST_LOCATION_AND_BLE_PERMISSION_CODE) {
            if (LocationPermissionUtils.hasBlePermission(activity)
                && LocationPermissionUtils.hasLocationPermission(activity)
            ) {
                // The UI id was stored by the guide manager before the permission request. This
                // maps it back to the original device or group data.
                val deviceOrGroupBean = FamilyHomeDataManager.getInstance().getOriginalDataByUIId(
                    BlueAndLocationPermissionGudieManager.getInstance().currentCheckPermissionUid
                )
                // Groups and unknown ids are ignored, because only a DeviceBean opens a panel.
                if (deviceOrGroupBean is DeviceBean) {
                    panelCallerService.goPanel(activity, deviceOrGroupBean)
                }
            } else if (!LocationPermissionUtils.hasBlePermission(activity)) {
                TYSecurityPreferenceGlobalUtil.set(
                    "HAS_CHOOSE_PROHIBIT_BLE_LOCATE", true
                )
            }
        }
    }

    companion object {
        /**
         * The refresh code is 110 and the click code is 115. The request that asked for these
         * permissions must use the same values to land in the right branch.
         */
        const val HOME_REFRESH_REQUEST_LOCATION_AND_BLE_PERMISSION_CODE = 110
        const val HOME_CLICK_REQUEST_LOCATION_AND_BLE_PERMISSION_CODE = 115
    }


   fun updateBleStatus() {
       // home_refresh runs inside the analysisData callback, so the refresh happens only after the
       // data has been re-analysed.
       FamilyHomeDataManager.getInstance().analysisData(null) {

           val commonLogicService = MicroContext.findServiceByInterface(AbsHomeCommonLogicService::class.java.name) as? AbsHomeCommonLogicService
           commonLogicService?.executeBlock("home_refresh")
       }
   }
}
