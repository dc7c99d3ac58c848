/*
 * Decides when the home menu service re-checks which toolbar menu entries are visible.
 * Device-ready events and device add and remove events each post a message to a Handler on the
 * looper of the thread that built this object. Repeated events are debounced: each event removes
 * its pending message and posts it again 2000 ms later, so a burst of events leads to one check. A
 * family switch resets the menus and re-checks security with alarm checking, and each resume
 * re-checks security. onDestroy drops pending messages and unregisters the family observer.
 */
package com.tuya.smart.homepage.menu

import android.os.Bundle
import android.os.Handler
import android.os.Message

import androidx.lifecycle.LifecycleOwner

import com.tuya.smart.android.common.utils.L
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.commonbiz.api.family.OnFamilyChangeObserver
import com.tuya.smart.device.list.api.data.OnDeviceDataReadyCallback
import com.tuya.smart.device.list.api.service.AbsDeviceDataService
import com.tuya.smart.homepage.getService
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService
import com.tuya.smart.homepage.menu.api.AbsHomeMenuService
import com.tuya.smart.homepage.menu.api.IMenuApi
import com.tuya.smart.homepage.simple.SimpleLifecycleWrapper
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.GroupBean

class HomeContainerLifecycleObserver(private val menuService: AbsHomeMenuService) : SimpleLifecycleWrapper() {

    /**
     * Message 0 comes from device readiness and re-checks energy, gateway and ipc. Message 1 comes
     * from device add or remove and also re-checks security.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> {
                    (menuService as IMenuApi).checkMenuVisibility(
                        arrayOf(
                            "home_menu_energy",
                            "home_menu_gateway",
                            "home_menu_ipc"
                        )
                    )
                }
                1 -> {
                    (menuService as IMenuApi).checkMenuVisibility(
                        arrayOf(
                            "home_menu_energy",
                            "home_menu_gateway",
                            "home_menu_ipc",
                            "home_menu_security"
                        )
                    )
                }
            }
        }
    }

    /**
     * Resolved on first use in onCreate; if it is null, no family observer is registered or
     * unregistered.
     */
    private val familyService: AbsFamilyService? by lazy {
        loadFamilyService()
    }

    /**
     * 切换家庭后菜单需要重新刷新
     */
    private val observer: OnFamilyChangeObserver by lazy {
        // A switch to home id 0 is ignored; any other id resets the menus and then re-checks
        // security with the "checkAlarm" flag set.
        OnFamilyChangeObserver { newHomeId: Long, newHomeName: String? ->
            if (newHomeId != 0L) {
                menuService.resetMenus()
                menuService.checkMenuVisibility(
                    arrayOf("home_menu_security"),
                    Bundle().apply { putBoolean("checkAlarm", true) })
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // The same lazy observer instance is passed to unRegisterFamilyShiftObserver in onDestroy,
        // so both calls refer to one object.
        familyService?.registerFamilyShiftObserver(observer)
        getService(AbsDeviceDataService::class)?.addDeviceDataListener(object :
            OnDeviceDataReadyCallback {
            override fun onDeviceReady(
                devices: List<DeviceBean>,
                groups: List<GroupBean>
            ) {
                L.d("HomeContainerLifecycleObserver", "onDeviceReady")
                // Debounce example: device-ready events at 0 ms and 1500 ms leave one pending
                // message, which fires at 3500 ms.
                handler.run {
                    removeMessages(0)
                    sendEmptyMessageDelayed(0, 2000)
                }
            }

        })

        // 数据刷新后才显示菜单项
        getService(AbsHomeCommonLogicService::class)?.let {
            it.addDataObserver("home_device_add", owner) {
                L.d("HomeContainerLifecycleObserver", "on device add")
                // Add and remove events share message 1, so a mixed burst of both event kinds
                // still produces one check.
                handler.run {
                    removeMessages(1)
                    sendEmptyMessageDelayed(1, 2000)
                }
            }

            it.addDataObserver("home_device_remove", owner) {
                L.d("HomeContainerLifecycleObserver", "on device remove => $it")
                handler.run {
                    removeMessages(1)
                    sendEmptyMessageDelayed(1, 2000)
                }
            }
        }
    }

    /**
     * Security is re-checked on every resume, with no bundle, regardless of pending device
     * messages.
     */
    override fun onResume(owner: LifecycleOwner) {
        (menuService as IMenuApi).checkMenuVisibility(arrayOf("home_menu_security"))
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Pending checks are dropped so that no visibility check runs after the container is
        // destroyed.
        handler.run {
            removeMessages(0)
            removeMessages(1)
        }
        familyService?.unRegisterFamilyShiftObserver(observer)
    }

}
