/*
 * Decides whether the health center entrance should show and which pid it points to, using a
 * persisted flag, an in-memory flag and HealthCenterBusiness. The cached path runs only when both
 * flags are true. Otherwise the server is asked, and a true answer sets both flags and then
 * fetches the pid. This class only reads the stored pid key and never writes it. destroy() hands
 * cleanup to the business object.
 */
package com.tuya.smart.homepage.health.model

import com.tuya.smart.android.common.utils.L
import com.tuya.smart.homepage.health.business.HealthCenterBusiness
import com.tuya.smart.homepage.health.center.api.business.HealthCenterPanelInfoResultListener
import com.tuya.smart.homepage.health.center.api.business.HealthCenterResultListener
import com.tuya.smart.homepage.health.center.api.business.IHealthCenterModel
import com.tuyasmart.stencil.utils.PreferencesUtil

/**
 * 此文件已废弃，修改业务逻辑或者SAAS、KA定制请使用最新的业务逻辑代码
 */
@Deprecated("此文件已废弃，修改业务逻辑或者SAAS、KA定制请使用最新的业务逻辑代码")
class HealthCenterModel : IHealthCenterModel {

    /**
     * Created on first use. If destroy() runs before any request, this creates the object just to
     * destroy it.
     */
    private val mHealthCenterBusiness: HealthCenterBusiness by lazy { HealthCenterBusiness() }
    /**
     * Starts false, so the first check on each new instance always asks the server, even when the
     * stored preference is true.
     */
    var isLocalHasShow = false

    override fun checkHealthCenterEntrance(listener: HealthCenterResultListener) {
        L.d(TAG, "checkHealthCenterEntrance:$isLocalHasShow")
        val hasShow = PreferencesUtil.getBoolean(TAG_UID_HEALTH_CENTER_ENTRANCE_ISSHOW)
        L.d(TAG, "provider with key:$TAG_UID_HEALTH_CENTER_ENTRANCE_ISSHOW, hasShown -> $hasShow")
        if (hasShow && isLocalHasShow) {
            val localPid = PreferencesUtil.getString(TAG_UID_HEALTH_CENTER_ENTRANCE_PID)
            L.d(TAG, "provider with key:$TAG_UID_HEALTH_CENTER_ENTRANCE_PID, localPid -> $localPid")
            // A null or empty stored pid falls back to the network call rather than reporting an
            // empty pid.
            if (localPid == null || localPid == "") {
                getHealthCenterEntrancePid(listener)
            } else {
                listener.onSuccess(true, localPid)
            }
        } else {
            mHealthCenterBusiness.checkHealthCenterEntrance(object : HealthCenterResultListener {
                override fun onSuccess(entrance: Boolean, pId: String) {
                    // A false answer leaves both flags unchanged, so a true stored value remains
                    // in preferences.
                    if (entrance) {
                        isLocalHasShow = entrance
                        //是否展示入口保存到缓存
                        PreferencesUtil.set(TAG_UID_HEALTH_CENTER_ENTRANCE_ISSHOW, entrance)
                        getHealthCenterEntrancePid(listener)
                    } else {
                        listener.onSuccess( false, "")
                    }
                }

                override fun onError( errorCode: String?, errorMessage: String?) {
                    listener.onError( errorCode, errorMessage)
                }
            })
        }
    }

    /**
     * Passes the pid result straight through, including the (false, "") case when the server
     * returns no pid.
     */
    internal fun getHealthCenterEntrancePid(listener: HealthCenterResultListener) {
        mHealthCenterBusiness.getHealthCenterEntrancePid(object : HealthCenterResultListener {
            override fun onSuccess(entrance: Boolean, pId: String) {
                listener.onSuccess(entrance, pId)
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                listener.onError( errorCode, errorMessage)
            }
        })
    }

    /**
     * Delegates without caching, so each call goes to the server.
     */
    override fun getHealthCenterEntranceInfo(productIds: String, listener: HealthCenterPanelInfoResultListener) {
        mHealthCenterBusiness.getHealthCenterEntranceInfo(productIds, listener)
    }

    /**
     * Call this when the owner is torn down, so pending business requests are released.
     */
    fun destroy() {
        mHealthCenterBusiness.onDestroy()
    }

    companion object {
        private const val TAG = "HealthCenterModel"

        /**
         * 本地缓存保存是否展示入口，避免每次都去后台获取一次
         */
        private const val TAG_UID_HEALTH_CENTER_ENTRANCE_ISSHOW = "has_show_health_center_view"

        /**
         * 本地缓存保存入口地址PID，避免每次都去后台获取一次
         */
        private const val TAG_UID_HEALTH_CENTER_ENTRANCE_PID = "health_center_view_pid"
    }
}
