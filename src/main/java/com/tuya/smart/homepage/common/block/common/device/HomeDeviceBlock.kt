/*
 * Connects the home page device list to device, group and Bluetooth events for the life of the
 * activity. onCreate registers named logic blocks with AbsHomeCommonLogicService and gives
 * FamilyHomeDataManager a DeviceMapper with a DeviceOperationBridge, plus a GroupMapper, both over
 * the shared IUIDataHub. It then subscribes a local Bluetooth receiver, a device service listener
 * and a permission result callback. Device service events become executeBlock calls on the names
 * registered in onCreate, with ids and names carried in a Bundle. onDestroy undoes each
 * registration, and lazy fields keep one instance of each listener so the unregister calls match
 * the registered objects.
 */
package com.tuya.smart.homepage.common.block.common.device

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.api.MicroContext
import com.tuya.smart.commonbiz.api.AbsDeviceService
import com.tuya.smart.commonbiz.api.OnDeviceServiceListener
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService
import com.tuya.smart.homepage.api.BaseLogicBlock
import com.tuya.smart.homepage.api.log
import com.tuya.smart.homepage.block.common.CommonBundleBlock
import com.tuya.smart.homepage.block.common.CommonIntBlock
import com.tuya.smart.homepage.block.common.CommonLongBlock
import com.tuya.smart.homepage.block.common.CommonStringBlock
import com.tuya.smart.homepage.device.list.client.api.TuyaDeviceListBizClient
import com.tuya.smart.homepage.model.manager.FamilyHomeDataManager
import com.tuya.smart.homepage.trigger.api.AbsHomepageTriggerService
import com.tuya.smart.homepage.trigger.api.listener.PermissionResultCallback
import com.tuya.smart.homepage.utils.ConfigUtil
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.GroupBean
import com.tuya.smart.utils.BLEUtil

/**
 * 首页设备数据处理 Block
 */
@Deprecated("此文件已废弃，修改业务逻辑或者SAAS、KA定制请使用最新的业务逻辑代码")
class HomeDeviceBlock(private val activity: FragmentActivity) : BaseLogicBlock(activity, "home_device") {

    /**
     * Compared with the integer "state" extra of the Bluetooth broadcast; any other value is
     * ignored, including the 0 default for a missing intent or extra.
     */
    private val ble_open = 12
    private val ble_close = 10
    private val tag = this::class.java.simpleName

    /**
     * Refreshes only when the reported state and isBLEEnabled() disagree: state 12 while
     * isBLEEnabled() is false, or state 10 while it is true.
     */
    private val bleReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val state = intent?.getIntExtra("state", 0) ?: 0
                L.d(tag, "bluetooth state change:" + state)
                if (state == ble_open) {
                    if (!isBLEEnabled()) {
                        updateBleStatus()
                    }
                } else if (state == ble_close) {
                    if (isBLEEnabled()) {
                        updateBleStatus()
                    }
                }
            }
        }
    }

    fun updateBleStatus() {
        // Reruns analysis on the shared manager, which drives the mappers and
        // DeviceOperationBridge, and once that finishes runs the home_refresh block if the service
        // is found.
        FamilyHomeDataManager.getInstance().analysisData(null) {
            MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(AbsHomeCommonLogicService::class.java.name)?.executeBlock("home_refresh")
        }
    }

    override fun run(bundle: Bundle?) {

    }

    /**
     * The names and Bundle keys registered here must match those used by deviceListener: a string
     * id for home_device_remove, a long id for group add and dissolve, and Bundle blocks for the
     * name changes, which carry both id and name.
     */
    override fun onCreate(owner: LifecycleOwner) {
        MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(AbsHomeCommonLogicService::class.java.name)?.apply {
            addLogic(CommonIntBlock(owner, "home_device_add"))
            addLogic(CommonStringBlock(owner, "home_device_remove", "id"))

            addLogic(CommonLongBlock(owner, "home_group_add", "id"))
            addLogic(CommonLongBlock(owner, "home_group_dissolved", "id"))

            addLogic(CommonBundleBlock(owner, "home_device_name_change"))
            addLogic(CommonBundleBlock(owner, "home_group_name_change"))
        }
        val mUIDataHub = TuyaDeviceListBizClient.getManager().deviceListUseCase.uiDataHub
        val manager = FamilyHomeDataManager.getInstance()

        val dataMapper = DeviceMapper(mUIDataHub)
        // Only the device mapper gets an operation bridge; the group mapper gets none here.
        dataMapper.setOperationBridge(DeviceOperationBridge(activity))
        manager.setDataMapperListener(
                dataMapper,
                GroupMapper(
                        mUIDataHub
                )
        )
        //监听蓝牙变化
        LocalBroadcastManager.getInstance(activity)
                .registerReceiver(bleReceiver, IntentFilter("com.tuya.smart.bluetooth.received"))

        MicroContext.findServiceByInterface<AbsDeviceService>(AbsDeviceService::class.java.name)?.apply {
            registerDeviceServiceListener(deviceListener)
        }
        MicroContext.findServiceByInterface<AbsHomepageTriggerService>(AbsHomepageTriggerService::class.java.name)?.apply {
            registerRequestPermissionsResultCallback(callback)
        }
    }


    /**
     * Lazy so onCreate and onDestroy pass the same instance to register and unregister.
     */
    private val callback by lazy {
        object : PermissionResultCallback(activity) {
            override fun onRequestPermissionsResult(
                activity: FragmentActivity,
                requestCode: Int,
                permissions: Array<out String>,
                grantResults: IntArray,
            ) {
                L.d(
                    "HomeDeviceBlock",
                    "onRequestPermissionsResult" + requestCode + ',' + grantResults.isNotEmpty()
                )
                // Only results for request code 110, the code DeviceOperationBridge requests with,
                // that have a non-empty grant array are forwarded, with the code in the bundle.
                if (grantResults.isNotEmpty() && requestCode == 110) {
                    val bundle = Bundle()
                    bundle.putInt("requestCode", requestCode)
                    mAbsHomeCommonLogicService?.executeBlock(
                        "ble_and_location_permission_result",
                        bundle
                    )
                }
            }

            override fun onRequestPermissionsResult(
                requestCode: Int,
                permissions: Array<out String>,
                grantResults: IntArray,
            ) {
                // The overload without an activity forwards using the activity captured by this
                // block.
                onRequestPermissionsResult(
                    activity,
                    requestCode,
                    permissions,
                    grantResults
                )
            }
        }
    }

    /**
     * Looked up once, on first use; if the service is absent, permission results are dropped.
     */
    private val mAbsHomeCommonLogicService by lazy { MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(AbsHomeCommonLogicService::class.java.name) }

    /**
     * Both the configuration support check and the adapter check must pass.
     */
    private fun isBLEEnabled(): Boolean {
        return ConfigUtil.hasSupportBLE(activity) && BLEUtil.checkBLEEnabled(activity)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(bleReceiver)
        MicroContext.findServiceByInterface<AbsDeviceService>(AbsDeviceService::class.java.name)?.apply {
            unregisterDeviceServiceListener(deviceListener)
        }
        // Passes null for both mappers, replacing the ones set in onCreate on the singleton
        // manager.
        FamilyHomeDataManager.getInstance().setDataMapperListener(null, null)
        MicroContext.findServiceByInterface<AbsHomepageTriggerService>(AbsHomepageTriggerService::class.java.name)?.apply {
            unregisterRequestPermissionsResultCallback(callback)
        }
    }

    /**
     * Each callback looks the service up again and does nothing if it is missing.
     */
    private val deviceListener by lazy {
        object : OnDeviceServiceListener {
            override fun onDevicesAdd(devicesIds: MutableList<String>?, relationChange: Boolean) {
                log(tag, "onDevicesAdd")
                // No bundle is passed, matching the CommonIntBlock registered for home_device_add
                // without a key.
                MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(AbsHomeCommonLogicService::class.java.name)?.executeBlock("home_device_add", null)
            }

            override fun onDeviceRemoved(devId: String?) {
                log(tag, "onDeviceRemoved => " + devId)
                MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(AbsHomeCommonLogicService::class.java.name)?.apply {
                    val bundle = Bundle()
                    bundle.putString("id", devId)
                    executeBlock("home_device_remove", bundle)
                }
            }

            override fun onGroupAdd(groupId: Long) {
                log(tag, "onGroupAdd => " + groupId)
                MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(AbsHomeCommonLogicService::class.java.name)?.apply {
                    val bundle = Bundle()
                    bundle.putLong("id", groupId)
                    executeBlock("home_group_add", bundle)
                }
            }

            override fun onGroupDissolved(groupId: Long) {
                log(tag, "onGroupDissolved => " + groupId)
                MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(AbsHomeCommonLogicService::class.java.name)?.apply {
                    val bundle = Bundle()
                    bundle.putLong("id", groupId)
                    executeBlock("home_group_dissolved", bundle)
                }
            }

            override fun onGroupNameChanged(groupId: Long, str: String?) {
                log(tag, "onGroupNameChanged => " + groupId + "," + str)
                MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(AbsHomeCommonLogicService::class.java.name)?.apply {
                    val bundle = Bundle()
                    bundle.putLong("id", groupId)
                    bundle.putString("name", str)
                    executeBlock("home_group_name_change", bundle)
                }
            }

            override fun onDeviceNameChanged(devId: String?, str: String?) {
                log(tag, "onDeviceNameChanged => " + devId + "," + str)
                MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(AbsHomeCommonLogicService::class.java.name)?.apply {
                    val bundle = Bundle()
                    bundle.putString("id", devId)
                    bundle.putString("name", str)
                    executeBlock("home_device_name_change", bundle)
                }
            }

            /**
             * Share changes are only logged; no block runs for them.
             */
            override fun onShareDeviceChanged(devices: MutableList<DeviceBean>?) {
                log(tag, "onShareDeviceChanged")

            }

            override fun onShareGroupChanged(groups: MutableList<GroupBean>?) {
                log(tag, "onShareGroupChanged")

            }

            override fun onShareFamilyRemoved() {
                log(tag, "onShareFamilyRemoved")

            }


        }
    }
}
