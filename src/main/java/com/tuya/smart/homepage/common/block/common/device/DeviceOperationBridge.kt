/*
 * Tracks, during each device data mapping pass, whether any device is an offline client BLE device
 * or a mesh device, and afterwards requests location and BLE permission if such a device exists
 * and Bluetooth is on. The state lives in bleOfflineDevIds and hasMeshDevice:
 * operationOnBeforeDataMap resets it, operationOnDataMapping fills it per DeviceBean and
 * operationOnDataMapped reads it, so one pass needs the three calls in that order. The request
 * uses code 110, which HomeDeviceBlock's permission callback matches to forward the result. Any
 * dismissal, any denial and a true result all store HAS_CHOOSE_PROHIBIT_BLE_LOCATE as true.
 */
package com.tuya.smart.homepage.common.block.common.device

import androidx.fragment.app.FragmentActivity
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.android.sec.storage.TYSecurityPreferenceGlobalUtil
import com.tuya.smart.homepage.model.manager.AbsHomeDataManager
import com.tuya.smart.homepage.utils.LocationPermissionUtils
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.typermission.ui.callback.PermissionUIDismissListener

//数据刷新等业务逻辑
internal class DeviceOperationBridge (private val activity: FragmentActivity): AbsHomeDataManager.IOperationBridge<DeviceBean> {
    /**
     * Holds the client ids of offline BLE devices; this class only checks whether it is empty.
     */
    private val bleOfflineDevIds by lazy { arrayListOf<String>() }
    private var hasMeshDevice = false

    override fun operationOnBeforeDataMap() {
        bleOfflineDevIds.clear()
        hasMeshDevice = false
    }

    override fun operationOnDataMapping(manager: AbsHomeDataManager<DeviceBean>, bean: DeviceBean) {
        if (manager.isClientBLEAndOffline(bean)) {
            bleOfflineDevIds.add(manager.getClientId(bean))
        }

        if (manager.isMeshDevice(bean)) {
            hasMeshDevice = true
        }
    }

    override fun operationOnDataMapped() {
        // Example: one mesh device and no offline BLE clients still reaches the Bluetooth check.
        if (bleOfflineDevIds.isNotEmpty() || hasMeshDevice) {
            if (isBLEOpen()) {
                // The request runs when either permission is missing, which is the negation of
                // isBLEPermissionAllowed.
                if (!LocationPermissionUtils.hasLocationPermission(activity) ||
                        !LocationPermissionUtils.hasBlePermission(activity)) {
                    LocationPermissionUtils.requestLocationAndBlePermission(
                            activity,
                            HomeDeviceBlock::class.java.simpleName,
                            true,
                            110,
                            object : PermissionUIDismissListener {
                                override fun onDismiss() {
                                    TYSecurityPreferenceGlobalUtil.set(
                                            "HAS_CHOOSE_PROHIBIT_BLE_LOCATE",
                                            true
                                    )
                                }

                                override fun onDenyCancelClick() {
                                    TYSecurityPreferenceGlobalUtil.set(
                                            "HAS_CHOOSE_PROHIBIT_BLE_LOCATE",
                                            true
                                    )
                                }

                                override fun onDenyConfirmClick() {
                                    TYSecurityPreferenceGlobalUtil.set(
                                            "HAS_CHOOSE_PROHIBIT_BLE_LOCATE",
                                            true
                                    )
                                }
                            }
                    ) { result ->
                        if (result) {
                            TYSecurityPreferenceGlobalUtil.set(
                                    "HAS_CHOOSE_PROHIBIT_BLE_LOCATE",
                                    true
                            )
                        }
                    }
                }
            } else {
                L.d("TAG", "isBLEOpen flase")
            }
        }
    }
    override fun isBLEOpen(): Boolean {
        return LocationPermissionUtils.isBLEOpen(activity)
    }

    /**
     * Both the location and the BLE permission must be held for this to be true.
     */
    override fun isBLEPermissionAllowed(): Boolean {
        return LocationPermissionUtils.hasLocationPermission(activity) &&
                LocationPermissionUtils.hasBlePermission(activity)
    }
}
