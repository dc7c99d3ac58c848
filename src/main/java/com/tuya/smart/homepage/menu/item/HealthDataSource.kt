/*
 * Decides whether the health-center menu entry is shown and opens its panel. checkVisibility goes
 * through getPid, which reuses a stored pid only when both the persisted flag and the in-memory
 * isLocalHasShow are set. In every other case it asks business.checkEntrance first and, on a
 * positive answer, sets both flags and fetches the pid from business.getPid. A positive result
 * keeps the pid and requests entrance info before the listener gets the entrance boolean.
 * openDetailPage needs product, a network, an activity, the panel service and product's i18nTime.
 */
package com.tuya.smart.homepage.menu.item

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.tuya.smart.android.base.utils.PreferencesUtil
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.android.common.utils.NetworkUtil
import com.tuya.smart.device.list.api.ext.getActivity
import com.tuya.smart.homepage.menu.api.IMenuDataSource
import com.tuya.smart.homepage.menu.api.MenuVisibilityListener
import com.tuya.smart.homepage.toolbar.R
import com.tuya.smart.panelcaller.api.AbsPanelCallerService
import com.tuya.smart.sdk.bean.ProductBean
import com.tuya.smart.uispecs.component.toast.TYToast

class HealthDataSource : IMenuDataSource, IHealthDataSource {

    /**
     * Created on first use, so no business object exists until a visibility check runs.
     */
    private val business: HealthBusiness by lazy {
     createBusiness()
    }

    private val TAG_UID_HEALTH_CENTER_ENTRANCE_ISSHOW = "has_show_health_center_view"
    private val TAG_UID_HEALTH_CENTER_ENTRANCE_PID = "health_center_view_pid"
    /**
     * Starts false in each new instance, so the first check on any instance calls checkEntrance
     * even when the persisted flag is already true.
     */
    private var isLocalHasShow: Boolean = false
    private var pid: String? = null
    internal var product: ProductBean? = null

    private val service: AbsPanelCallerService? by lazy {
        createPanelCallerService()
    }

    override fun checkVisibility(homeid: Long, bundle: Bundle?, visibilityListener: MenuVisibilityListener?) {
        // Only onSuccess(entrance, pid) reports visibility; on error visibilityListener is not
        // called at all.
        getPid(object : HealthResultListener {
            override fun onSuccess(bean: ProductBean) {
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                super.onError(errorCode, errorMessage)
            }

            override fun onSuccess(entrance: Boolean, pid: String) {
                // Entrance info is requested only for a shown entry; the listener is told the
                // result either way.
                if (entrance) {

                    this@HealthDataSource.pid = pid
                    business.getEntranceInfo(pid, EntranceInfoListener(this@HealthDataSource))
                 }
                visibilityListener?.visible(entrance)
            }
        })
    }

    private fun getPid(listener: HealthResultListener) {
        val isShow: Boolean = PreferencesUtil.getBoolean(TAG_UID_HEALTH_CENTER_ENTRANCE_ISSHOW)
        // Both flags must hold, so a persisted true from an earlier run alone never skips the
        // server check.
        if (isShow && isLocalHasShow) {
            var localPid = PreferencesUtil.getString(TAG_UID_HEALTH_CENTER_ENTRANCE_PID)
            // A missing or empty stored pid falls back to the server instead of reporting an empty
            // id.
            if (localPid != null && localPid.isNotEmpty()) {
                listener.onSuccess(true, localPid)
            } else {
                getPidFromServer(listener)
            }
        } else {
            business.checkEntrance(

                object : HealthResultListener {
                    override fun onSuccess(bean: ProductBean) {
                    }

                    override fun onSuccess(entrance: Boolean, pid: String) {
                        L.d("HealthMenuItem", "checkEntrance: $entrance, pid:$pid")
                        if (entrance) {
                            // Sets the in-memory flag before the pid request, so a later call on
                            // this instance can use the stored pid.
                            isLocalHasShow = true
                            PreferencesUtil.set(TAG_UID_HEALTH_CENTER_ENTRANCE_ISSHOW, true)
                            getPidFromServer(listener)
                        } else {
                            // A negative answer reports an empty pid and leaves the persisted flag
                            // as it was.
                            listener.onSuccess(false, ""
                            )
                        }
                    }

                    override fun onError(errorCode: String?, errorMessage: String?) {
                        L.d("HealthMenuItem", "checkEntrance error: $errorCode, $errorMessage")
                        listener.onError(errorCode, errorMessage)
                    }

                })
        }
    }

    private fun getPidFromServer(listener: HealthResultListener) {
        business.getPid(PidFromServerListener(listener))
    }

    override fun openDetailPage(context: Context) {

        // A missing product and a missing network lead to the same network-failure toast.
        if (product == null || !NetworkUtil.networkAvailable(context)) {
            TYToast.show(context, context.getString(R.string.ty_network_request_fail_dialog_tip))
            return
        }
        val activity: Activity? = context.getActivity()
        val serviceVal = service
        val time = product?.i18nTime

        // If the activity, the service or the time is null, nothing opens and no message is shown.
        if (activity != null && serviceVal != null && time != null) {
            serviceVal.goUniversalPanel(activity, product?.uiInfo, pid, time as Long, null, null)
        }
    }
}
