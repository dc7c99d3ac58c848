/*
 * Wraps the home plugin from PluginManager: cache queries such as home beans, device lists and
 * roles go to its data manager, and room, member and home instances are created through it. It
 * also holds one current home. createAndSetNewHome stores the id with a new home and patch
 * instance, getTuyaHome reuses that home only for the same id, and clearCurrentHome destroys both.
 * requestPatchInfo and clearPatchInfo do nothing while no patch instance is set, that is, before
 * createAndSetNewHome or after clearCurrentHome.
 */
package com.tuya.smart.commonbiz.family.proxy

import com.tuya.smart.android.common.utils.L
import com.tuya.smart.commonbiz.api.family.IHomeProxy
import com.tuya.smart.home.sdk.api.ITuyaHome
import com.tuya.smart.home.sdk.api.ITuyaHomeDataManager
import com.tuya.smart.home.sdk.api.ITuyaHomeManager
import com.tuya.smart.home.sdk.api.ITuyaHomeMember
import com.tuya.smart.home.sdk.api.ITuyaHomePatch
import com.tuya.smart.home.sdk.api.ITuyaRoom
import com.tuya.smart.home.sdk.bean.DeviceBizPropBean
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.interior.api.ITuyaHomePlugin
import com.tuya.smart.sdk.PluginManager
import com.tuya.smart.sdk.bean.DeviceBean

internal class HomeProxyImpl : IHomeProxy {
    /**
     * Looked up once, on first use, and shared by every method below.
     */
    private val homePlugin by lazy { PluginManager.service(ITuyaHomePlugin::class.java) }
    private var tuyaHome: ITuyaHome? = null
    private var tuyaHomePatch: ITuyaHomePatch? = null
    /**
     * Zero until createAndSetNewHome runs; clearCurrentHome leaves it unchanged.
     */
    private var currentHomeId: Long = 0L

    override fun getHomeCacheDataInstance(): ITuyaHomeDataManager {
        return homePlugin.dataInstance
    }

    override fun getHomeManager(): ITuyaHomeManager {
        return homePlugin.homeManagerInstance
    }

    override fun getHomeBean(homeId: Long): HomeBean? {
        return getHomeCacheDataInstance().getHomeBean(homeId)
    }

    override fun getHomeDeviceList(homeId: Long): MutableList<DeviceBean>? {
        return getHomeCacheDataInstance().getHomeDeviceList(homeId)
    }

    override fun getTuyaRoomInstance(roomId: Long): ITuyaRoom {
        return homePlugin.newRoomInstance(roomId)
    }

    override fun getMemberInstance(): ITuyaHomeMember {
        return homePlugin.memberInstance
    }

    override fun getTuyaHome(homeId: Long): ITuyaHome {
        // Reuses the stored home only if the id matches and it was not cleared. Otherwise it
        // builds a home that is not stored, so clearCurrentHome never destroys it. After
        // createAndSetNewHome(5), getTuyaHome(5) returns the same object, while getTuyaHome(7)
        // returns a new one on each call.
        if (homeId == currentHomeId && tuyaHome != null) {
            return tuyaHome!!
        } else {
            // current is true when the id matches but the home was cleared.
            L.d("HomeProxyImpl", "create new tuya home for id $homeId, current:${homeId == currentHomeId}")
            return newTuyaHome(homeId)
        }

    }

    override fun getCurrentHome(): ITuyaHome? {
        return tuyaHome
    }

    override fun hasHomeCache(homeId: Long): Boolean {
        return getHomeCacheDataInstance().hasHomeCacheData(homeId)
    }

    override fun isHomeAdmin(homeId: Long): Boolean {
        return getHomeCacheDataInstance().isHomeAdmin(homeId)
    }

    override fun getHomeRole(homeId: Long): Int {
        return getHomeCacheDataInstance().getHomeRole(homeId)
    }

    override fun requestPatchInfo() {
        tuyaHomePatch?.getDeviceBizPropList(object : ITuyaResultCallback<List<DeviceBizPropBean>> {
            override fun onSuccess(result: List<DeviceBizPropBean>?) {
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
            }
        })
    }

    fun clearPatchInfo() {
        tuyaHomePatch?.clear();
    }

    fun createAndSetNewHome(homeId: Long) {
        currentHomeId = homeId;
        tuyaHome = newTuyaHome(homeId)
        // Reads currentHomeId, assigned just above, so the home and the patch share one id.
        tuyaHomePatch = homePlugin.newHomePatchInstance(currentHomeId)
        L.d("HomeProxyImpl", "create new instance for current home:$currentHomeId")
    }


    fun clearCurrentHome() {
        tuyaHome?.onDestroy()
        tuyaHomePatch?.onDestroy()
        tuyaHomePatch = null
        tuyaHome = null;
    }

    fun newTuyaHome(homeId: Long): ITuyaHome {
        return homePlugin.newHomeInstance(homeId)
    }
}
