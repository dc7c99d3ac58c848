/*
 * Presenter for the home-page energy-management entrance. It asks the model whether to show the
 * entrance, updates the view, tells the energy service, and then fetches the panel's ProductBean.
 * Data flows from checkHomeEnergyManagementEntrance through the model callback into
 * getEnergyManagementEntranceInfo, which caches mPid and the bean that gotoHomeEnergyManagement
 * reads. When nothing is cached yet, gotoHomeEnergyManagement stores the Activity, sets
 * autoOpenPanel and starts that chain, so the panel opens when the fetch succeeds. clearTempVar
 * resets this deferred state on every final callback. Construction binds the view to this
 * presenter and registers an observer that reads backFromPanel on resume.
 */
package com.tuya.smart.homepage.energymanagement

import android.app.Activity
import android.view.View
import androidx.lifecycle.Lifecycle
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.android.common.utils.NetworkUtil
import com.tuya.smart.api.MicroContext
import com.tuya.smart.arch.clean.BasePresenter
import com.tuya.smart.arch.clean.UseCaseHandler
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.homepage.energy.management.api.AbsEnergyManagementService
import com.tuya.smart.homepage.energy.management.api.EnergyManagementContract
import com.tuya.smart.homepage.energy.management.api.business.EnergyManagementPanelInfoResultListener
import com.tuya.smart.homepage.energy.management.api.business.EnergyManagementResultListener
import com.tuya.smart.homepage.energymagager.model.EnergyManagementModel
import com.tuya.smart.intelligence.api.SmartServiceHelper
import com.tuya.smart.panelcaller.api.AbsPanelCallerService
import com.tuya.smart.sdk.bean.ProductBean
import com.tuya.smart.utils.ToastUtil

@Deprecated("此文件已废弃，修改业务逻辑或者SAAS、KA定制请使用最新的业务逻辑代码")
class EnergyManagementPresenter(
    val lifecycle: Lifecycle,
    val useCaseHandler: UseCaseHandler,
    viewDecorator: EnergyManagementContract.View<EnergyManagementContract.Presenter>
) : EnergyManagementContract.Presenter {

    /**
     * Set only when gotoHomeEnergyManagement has to load data first; it makes a successful info
     * fetch open the panel using tempContext.
     */
    private var autoOpenPanel = false

    /**
     * Read and then cleared by PresenterLifecycleListener.onResume, which runs a home block when
     * it is true.
     */
    var backFromPanel = false

    private val lifecycleListener: PresenterLifecycleListener by lazy { PresenterLifecycleListener(this) }


    companion object {
        private const val TAG = "EnergyManagementPresenter"
    }

    private var viewDecorator: EnergyManagementContract.View<EnergyManagementContract.Presenter>? =
        null

    var mPid: String? = null
    private var mEnergyManagementEntranceProductBean: ProductBean? = null

    /**
     * Holds the Activity only from a deferred open until the load it started finishes.
     */
    private var tempContext: Activity? = null

    private val homeEnergyManagementModel: EnergyManagementModel = EnergyManagementModel()

    private var mAbsPanelCallerService: AbsPanelCallerService? = null
    /**
     * Allows one automatic load from gotoHomeEnergyManagement per presenter; nothing in this class
     * sets it back to true.
     */
    private var shouldTryLoadPid = true;
    init {
        this.viewDecorator = viewDecorator

        this.viewDecorator!!.setPresenter(this)
        mAbsPanelCallerService =
            MicroContext.getServiceManager()
                .findServiceByInterface(AbsPanelCallerService::class.java.name)
        // Lets PresenterLifecycleListener react on resume to a return from the panel.
        lifecycle.addObserver(lifecycleListener)
    }

    /**
     * Shows the entrance and reports VISIBLE to the energy-management service; the hide path
     * reports GONE.
     */
    override fun requestShowEnergyManagementEntrance() {
        viewDecorator!!.showEnergyManagementEntrance()
        (MicroContext.findServiceByInterface(AbsEnergyManagementService::class.java.name) as AbsEnergyManagementService).onEnergyManagementIconVisibilityChange(View.VISIBLE)
    }

    override fun requestHideEnergyManagementEntrance() {
        viewDecorator!!.hideEnergyManagementEntrance()
        (MicroContext.findServiceByInterface(AbsEnergyManagementService::class.java.name) as AbsEnergyManagementService).onEnergyManagementIconVisibilityChange(View.GONE)
    }

    override fun checkHomeEnergyManagementEntrance(
        homeId: Long,
        listener: EnergyManagementResultListener?
    ) {
        L.v(TAG, "checkHomeEnergyManagementEntrance：homeId:" + homeId)
        homeEnergyManagementModel.checkEnergyManagementEntrance(
            homeId,
            object : EnergyManagementResultListener {
                override fun onSuccess(
                    isShowHomePageEntry: Boolean,
                    mPid: String
                ) {
                    L.v(TAG, "checkHomeEnergyManagementEntrance：onSuccess:" + isShowHomePageEntry + "," + mPid)
                    this@EnergyManagementPresenter.mPid = mPid
                    // The entrance shows unless both values are false. For example, with
                    // intelligence supported and isShowHomePageEntry false, it still shows, and
                    // the listener receives true rather than the server's value.
                    if (!SmartServiceHelper.isSupportIntelligence() && !isShowHomePageEntry) {
                        requestHideEnergyManagementEntrance()
                        listener?.onSuccess(false, mPid)
                    } else {
                        requestShowEnergyManagementEntrance()
                        listener?.onSuccess(true, mPid)
                    }
                    // Runs on both branches, so the bean for mPid is cached even when the entrance
                    // is hidden.
                    getEnergyManagementEntranceInfo(homeId, mPid);
                }

                override fun onError(errorCode: String?, errorMsg: String?) {
                    L.e(
                        TAG,
                        java.lang.String.format(
                            "onError, errorCode: %s, errorMsg: %s",
                            errorCode,
                            errorMsg
                        )
                    )
                    listener?.onError(errorCode, errorMsg)
                    // A failed check drops any deferred open. Since shouldTryLoadPid is already
                    // false, a later tap shows the toast unless another check succeeds first.
                    clearTempVar()
                }

            })
    }

    override fun start() {
        L.v(TAG, "start")
    }

    /**
     * Passes zigbeeGroup as true. On success it caches the bean and, if a tap deferred the open,
     * opens the panel with the stored Activity.
     */
    private fun getEnergyManagementEntranceInfo(homeId: Long, mPid: String) {
        homeEnergyManagementModel.getEnergyManagementEntranceInfo(
            homeId,
            mPid,
            true,
            object : EnergyManagementPanelInfoResultListener {
                override fun onError(errorCode: String?, errorMsg: String?) {
                    L.e(
                        TAG,
                        java.lang.String.format(
                            "onError, errorCode: %s, errorMsg: %s",
                            errorCode,
                            errorMsg
                        )
                    )
                    clearTempVar()
                }
                override fun onSuccess(bean: ProductBean) {
                    L.v(TAG, "getEnergyManagementEntranceInfo ok")
                    mEnergyManagementEntranceProductBean = bean;
                    if(autoOpenPanel){
                        // autoOpenPanel is set together with tempContext, in
                        // gotoHomeEnergyManagement.
                        gotoHomeEnergyManagement(tempContext!!);
                    }
                    clearTempVar();
                }
            }
        )
    }

    /**
     * Called from every final callback, so a stored Activity is not kept after its load ends.
     */
    private fun clearTempVar(){
        tempContext = null
        autoOpenPanel = false
    }

    /**
     * The tap has three outcomes. With intelligence supported, it opens the energy mini program.
     * With nothing cached and the one retry unused, it loads first and opens on success. Otherwise
     * it opens the panel from the cached bean or shows a network-failure toast.
     */
    override fun gotoHomeEnergyManagement(context: Activity) {
        if (SmartServiceHelper.isSupportIntelligence()) {
            SmartServiceHelper.startEnergyMiniProgram(context)
            return
        }
        // 请主动查询一下 之后在进入能源管理
        if(mEnergyManagementEntranceProductBean == null && mPid == null && shouldTryLoadPid){
            tempContext = context
            // 先别太频繁的去请求
            shouldTryLoadPid = false
            autoOpenPanel = true
            (MicroContext.findServiceByInterface<AbsFamilyService>(AbsFamilyService::class.java.name))?.let {
                // Uses the family service's current home id; if that service is absent, the
                // deferred state is reset and the tap does nothing.
                checkHomeEnergyManagementEntrance(it.getCurrentHomeId(), null);
            } ?: clearTempVar()
            return
        }
        L.v(TAG, "gotoHomeEnergyManagement ${mEnergyManagementEntranceProductBean == null}")
        // A missing bean and a lack of network both lead to the same network-failure toast.
        if (mEnergyManagementEntranceProductBean == null || !NetworkUtil.networkAvailable(context)) {
            ToastUtil.showToast(
                context, com.tuya.smart.home.service.R.string.ty_network_request_fail_dialog_tip
            )
            return
        }
        backFromPanel = SmartServiceHelper.isSupportIntelligence()
        mEnergyManagementEntranceProductBean?.let {
            val i18nTime = it.i18nTime
            // Opens the universal panel with the bean's uiInfo and i18nTime and the cached mPid;
            // nothing happens if the panel caller service was not found.
            mAbsPanelCallerService?.goUniversalPanel(
                context,
                mEnergyManagementEntranceProductBean?.uiInfo,
                mPid,
                i18nTime,
                null,
                null
            )
        }
    }
}
