/*
 * Keeps the home page menu entrances (security, energy management, IPC preview, gateway) in step
 * with the selected family and with device events. A family change clears the current menu and
 * re-checks the security alarm and entrance. Device loaded, added and removed events come from the
 * common logic service and are debounced through a Handler, which runs the matching checks 2
 * seconds after the last event. Resume re-checks only the security entrance. The family id comes
 * from the lazy SimpleFamilyIdLogic, and an id of 0 skips most checks.
 */
package com.tuya.smart.homepage.security

import android.app.Activity
import android.os.Handler
import android.os.Message

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import com.tuya.smart.android.common.utils.L
import com.tuya.smart.api.MicroContext
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService
import com.tuya.smart.homepage.bean.HomeDataWrapper
import com.tuya.smart.homepage.menu.api.AbsHomeMenuLogic
import com.tuya.smart.homepage.menu.api.HomePageMenuContract
import com.tuya.smart.homepage.simple.OnFamilyChange
import com.tuya.smart.homepage.simple.SimpleFamilyIdLogic

@Deprecated("此文件已废弃，修改业务逻辑或者SAAS、KA定制请使用最新的业务逻辑代码")
class HomeMenuLogic(private val fragment: Fragment, private val presenter: HomePageMenuContract.Presenter) : AbsHomeMenuLogic() {

    companion object {
        private val TAG = HomeMenuLogic::class.java.simpleName
    }

    /**
     * Created on first use, which is normally addListener in onFragmentOnCreate; the handler and
     * resume paths read the family id through this same instance.
     */
    private val familyIdLogic by lazy {
        SimpleFamilyIdLogic(fragment, object : OnFamilyChange {
            override fun onFamilyChange(id: Long) {
                // An id of 0 means no family is known, so the menu is left untouched rather than
                // cleared.
                if (id != 0L) {
                    presenter.requestClearCurrentMenu()
                    presenter.checkHomeSecurityAlarm(id, null)
                    presenter.checkHomeSecurityEntrance(id, null)
                }
            }
        })
    }

    private var homeMenuView: HomePageMenuContract.View<*>? = fragment as? HomePageMenuContract.View<*>

    override fun onFragmentOnCreate(activity: Activity, fragment: Fragment) {
        familyIdLogic.addListener()
        // Dropping every pending message on destroy stops a delayed check from reaching the
        // presenter after the fragment is gone.
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                mHandler.removeCallbacksAndMessages(null)
            }
        })
        // If the service lookup returns null, no observers are registered and the handler never
        // receives a message.
        val logicService = MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(AbsHomeCommonLogicService::class.java.name)
        logicService?.apply {
            addDataObserver("home_data", fragment) { _: HomeDataWrapper? ->
                L.d(TAG, "onDevicesReady")
                // Removing the pending message before posting restarts the 2-second window, so a
                // burst of events produces one check. For example, events at 0 s and 1.5 s give a
                // single check at 3.5 s.
                mHandler.removeMessages(0)
                mHandler.sendEmptyMessageDelayed(0, 2000)
            }
            addDataObserver("home_device_add", fragment) { _: Int? ->
                L.d(TAG, "onDevicesAdd")
                mHandler.removeMessages(1)
                mHandler.sendEmptyMessageDelayed(1, 2000)
            }
            addDataObserver("home_device_remove", fragment) { devId: String? ->
                L.d(TAG, "onDeviceRemoved, devId: $devId")
                // Add and remove share message 1, so a mix of both within 2 seconds collapses into
                // one checkShowEntrance call.
                mHandler.removeMessages(1)
                mHandler.sendEmptyMessageDelayed(1, 2000)
            }
        }
    }

    // 0: device data loaded, 1: device added or removed
    private val mHandler: Handler = object : Handler() {
        // Message 0 comes from a device data load and message 1 from a device add or remove; other
        // codes are ignored.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> {
                    checkShowEntranceAfterLoadDeviceData()
                    // Unlike the calls inside checkShowEntranceAfterLoadDeviceData, this one is
                    // not gated on a nonzero family id.
                    presenter.checkIpcPreviewEntrance(familyIdLogic.getFamilyId())
                }
                1 -> {
                    checkShowEntrance()
                }
            }
        }
    }

    /**
     * Runs after a device data load and checks only energy management and the gateway; with family
     * id 0 it does nothing beyond logging.
     */
    fun checkShowEntranceAfterLoadDeviceData() {
        L.d(TAG, "checkShowEntranceAfterLoadDeviceData")
        val homeId = familyIdLogic.getFamilyId()
        if (homeId != 0L) {
            presenter.checkHomeEnergyManagementEntrance(homeId, null)
            presenter.checkHomeElectionGatewayEntrance(homeId)
        }
    }

    /**
     * Runs after a device add or remove and re-checks all four entrances for the current family.
     * Id 0 is logged as not being in the current tab.
     */
    private fun checkShowEntrance() {
        val id = familyIdLogic.getFamilyId()
        if (id != 0L) {
            presenter.checkHomeSecurityEntrance(id, null)
            presenter.checkHomeEnergyManagementEntrance(id, null)
            presenter.checkIpcPreviewEntrance(id)
            presenter.checkHomeElectionGatewayEntrance(id)
        } else {
            L.w(TAG, "not in current tab.")
        }
    }

    override fun onTabEnter(activity: Activity) {
        L.d(TAG, "onTabEnter")
    }

    override fun onTabLeave(activity: Activity) {
        L.d(TAG, "onTabLeave")
    }

    /**
     * Each resume re-checks only the security entrance, and only when a family id is known.
     */
    override fun onFragmentOnResume(activity: Activity, fragment: Fragment) {
        L.d(TAG, "onFragmentOnResume")
        val homeId = familyIdLogic.getFamilyId()
        if (homeId != 0L) {
            presenter.checkHomeSecurityEntrance(homeId, null)
        }
    }
}
