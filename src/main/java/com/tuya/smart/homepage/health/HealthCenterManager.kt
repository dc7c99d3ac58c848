/*
 * Asks HealthCenterModel whether the health-center entrance applies. If it does, the returned
 * product id is stored and that product's info is fetched; gotoHealthCenterView later uses this
 * info to open a universal panel through the panel caller service. The caller's listener gets the
 * check result right away, without waiting for the info fetch. If the panel is opened before the
 * product bean arrives, the network-failure toast is shown. After onDestory the model is gone and
 * checks do nothing.
 */
package com.tuya.smart.homepage.health

import android.app.Activity

import com.tuya.smart.android.common.utils.L
import com.tuya.smart.android.common.utils.NetworkUtil
import com.tuya.smart.api.MicroContext
import com.tuya.smart.home.service.R
import com.tuya.smart.homepage.health.center.api.business.HealthCenterPanelInfoResultListener
import com.tuya.smart.homepage.health.center.api.business.HealthCenterResultListener
import com.tuya.smart.homepage.health.model.HealthCenterModel
import com.tuya.smart.panelcaller.api.AbsPanelCallerService
import com.tuya.smart.sdk.bean.ProductBean
import com.tuya.smart.utils.ToastUtil

@Deprecated(
    message = "此文件已废弃，修改业务逻辑或者SAAS、KA定制请使用最新的业务逻辑代码"
)
class HealthCenterManager {

    /**
     * Created in init and set to null by onDestory. Every model call uses a safe call, so these
     * calls do nothing after destruction.
     */
    private var homeHealthCenterModel: HealthCenterModel? = null

    // 健康中心入口
    var mHealthCenterEntranceProductBean: ProductBean? = null

    /**
     * Looked up once, at construction. If no such service is registered, the success branch of
     * gotoHealthCenterView does nothing.
     */
    private var mAbsPanelCallerService: AbsPanelCallerService? = null

    var mPid: String? = null

    init {
        L.d(TAG, "Construct HealthCenterManager.")
        homeHealthCenterModel = HealthCenterModel()
        mAbsPanelCallerService = MicroContext.getServiceManager()
                .findServiceByInterface(AbsPanelCallerService::class.java.name)
    }

    /**
     * 检测健康中心入口
     */
    fun checkHealthCenterEntrance(listener: HealthCenterResultListener?) {
        // Cleared before each check so that a negative or failed result does not keep the previous
        // id.
        mPid = ""
        homeHealthCenterModel?.checkHealthCenterEntrance(object : HealthCenterResultListener {
            override fun onSuccess(isHealthCenterEntrance: Boolean, pId: String) {
                L.v(TAG, "checkHealthCenterEntrance：onSuccess:$isHealthCenterEntrance,$pId")
                if (isHealthCenterEntrance) {
                    mPid = pId
                    // Starts the info fetch before the listener is notified. The listener's
                    // onSuccess runs without waiting for it.
                    getHealthCenterEntranceInfo(pId)
                }
                // The caller is notified of both true and false results. Only a true result stores
                // the id and fetches the info.
                listener?.onSuccess(isHealthCenterEntrance, pId)
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                L.e(TAG, String.format("onError, errorCode: %s, errorMsg: %s", errorCode, errorMessage))
                listener?.onError(errorCode, errorMessage)
            }
        })
    }

    private fun getHealthCenterEntranceInfo(productIds: String) {
        homeHealthCenterModel?.getHealthCenterEntranceInfo(productIds, object : HealthCenterPanelInfoResultListener{
            override fun onError(errorCode: String?, errorMessage: String?) {
                L.e(TAG, String.format("onError, errorCode: %s, errorMsg: %s", errorCode, errorMessage))
            }

            override fun onSuccess(productBean: ProductBean)  {
                L.v(TAG, "getHealthCenterEntranceInfo ${false}")
                // Set only on success. If the fetch fails, the bean keeps whatever value it had
                // before, which may be null.
                mHealthCenterEntranceProductBean = productBean
            }

        })
    }

    fun gotoHealthCenterView(context: Activity) {
        L.v(TAG, "gotoHealthCenterView ${mHealthCenterEntranceProductBean == null}")
        // Both the bean and network access are required. A missing bean and an unavailable network
        // lead to the same toast.
        if (mHealthCenterEntranceProductBean != null && NetworkUtil.networkAvailable(context)) {
            val tagI18n = mHealthCenterEntranceProductBean!!.i18nTime
            mAbsPanelCallerService?.goUniversalPanel(
                    context,
                    mHealthCenterEntranceProductBean?.uiInfo,
                    mPid,
                    tagI18n,
                    null,
                    null
            )
        } else {
            ToastUtil.showToast(context, R.string.ty_network_request_fail_dialog_tip)
        }
    }

    fun onDestory() {
        // Resets the model's local shown flag before the reference is dropped.
        homeHealthCenterModel?.isLocalHasShow = false
        homeHealthCenterModel = null
    }

    companion object {
        private const val TAG = "HealthCenterManager"
    }
}
