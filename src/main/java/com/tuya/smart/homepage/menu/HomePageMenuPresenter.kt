/*
 * Drives the home page menu entrances from three optional services (energy management, security
 * and election gateway) plus an IPC preview entrance computed locally. At construction, for each
 * service found through the service manager, it obtains a fragment-bound API and registers a
 * visibility listener. Each listener turns the service's visibility value into a boolean on the
 * ViewDecorator. Check and goto calls are forwarded to those APIs and do nothing when the service
 * or the fragment was absent. onDestory drops the APIs and unregisters the same listener objects,
 * so it pairs with construction.
 */
package com.tuya.smart.homepage.menu

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View

import com.tuya.smart.android.base.database.StorageHelper
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.api.MicroContext
import com.tuya.smart.arch.clean.UseCaseHandler
import com.tuya.smart.homearmed.protection.api.listener.OnAlarmStatusListener
import com.tuya.smart.homearmed.protection.api.listener.OnResultCallbackListener
import com.tuya.smart.homepage.api.VisibilityListener
import com.tuya.smart.homepage.election.api.AbsElectionGatewayService
import com.tuya.smart.homepage.election.api.ElectionGatewayApi
import com.tuya.smart.homepage.energy.management.api.AbsEnergyManagementService
import com.tuya.smart.homepage.energy.management.api.EnergyManagementApi
import com.tuya.smart.homepage.energy.management.api.business.EnergyManagementResultListener
import com.tuya.smart.homepage.menu.api.HomePageMenuContract
import com.tuya.smart.homepage.model.manager.FamilyHomeDataManager
import com.tuya.smart.homepage.security.api.AbsSecurityService
import com.tuya.smart.homepage.security.api.SecurityApi
import com.tuya.smart.homepage.view.bean.HomeItemUIBean

@Deprecated("")
class HomePageMenuPresenter(
    val useCaseHandler: UseCaseHandler,
    private val viewDecorator: ViewDecorator
) :
    HomePageMenuContract.Presenter {

    /**
     * Resolved on first read, which happens in init. A null result disables that entrance
     * entirely: no API is obtained and no listener is registered.
     */
    private val energyManagementService: AbsEnergyManagementService? by lazy {
        MicroContext.getServiceManager()
            .findServiceByInterface<AbsEnergyManagementService>(AbsEnergyManagementService::class.java.name)
    }
    private val securityService: AbsSecurityService? by lazy {
        MicroContext.getServiceManager()
            .findServiceByInterface<AbsSecurityService>(AbsSecurityService::class.java.name)
    }
    private val electionGatewayService: AbsElectionGatewayService? by lazy {
        MicroContext.getServiceManager()
            .findServiceByInterface<AbsElectionGatewayService>(AbsElectionGatewayService::class.java.name)
    }

    /**
     * Set only when both the service and the decorator's fragment exist. Otherwise it stays null
     * and the energy calls become no-ops.
     */
    private var mEnergyManagementApi: EnergyManagementApi? = null
    private var mEnergyManagementVisibilityListener: VisibilityListener? = null

    private var mSecurityApi: SecurityApi? = null
    private var mSecurityVisibilityListener: VisibilityListener? = null

    private var mElectionGatewayApi: ElectionGatewayApi? = null
    private var mElectionGatewayVisibilityListener: VisibilityListener? = null

    companion object {
        private const val TAG = "HomePageMenuPresenter"
    }

    init {
        energyManagementService?.let {
            // run makes the fragment the receiver, so obtain receives the fragment. With a null
            // fragment the API stays null, but the listener below is still registered.
            mEnergyManagementApi = viewDecorator.fragment()?.run { it.obtain(this) }
            mEnergyManagementVisibilityListener = object : VisibilityListener {
                override fun onVisibilityChanged(visibility: Int) {
                    // Only View.VISIBLE counts as shown. INVISIBLE and GONE both hide the
                    // entrance.
                    viewDecorator.onEnergyManagementEntranceVisible(visibility == View.VISIBLE)
                }
            }
            it.registerEnergyManagementIconVisibilityListener(mEnergyManagementVisibilityListener!!)
        }

        securityService?.let {
            mSecurityApi = viewDecorator.fragment()?.run { it.obtain(this) }
            mSecurityVisibilityListener = object : VisibilityListener {
                override fun onVisibilityChanged(visibility: Int) {
                    viewDecorator.onSecurityEntranceVisible(visibility == View.VISIBLE)
                }
            }
            it.registerSecurityIconVisibilityListener(mSecurityVisibilityListener!!)
        }

        electionGatewayService?.let {
            mElectionGatewayApi = viewDecorator.fragment()?.run { it.obtain(this) }
            mElectionGatewayVisibilityListener = object : VisibilityListener {
                override fun onVisibilityChanged(visibility: Int) {
                    viewDecorator.onElectionGatewayEntranceVisible(visibility == View.VISIBLE)
                }
            }
            it.registerElectionGatewayIconVisibilityListener(mElectionGatewayVisibilityListener!!)
        }
    }
    override fun requestClearCurrentMenu() {
        L.v(TAG, "requestClearCurrentMenu")
        HomeMenuManager.clearAllMenu()
    }

    override fun gotoHomeSecurity(context: Context) {
        mSecurityApi?.gotoHomeSecurity(context)
    }

    override fun checkHomeSecurityEntrance(homeId: Long, listener: OnResultCallbackListener?) {
        // The caller's listener is ignored and null is forwarded in its place.
        // checkHomeSecurityAlarm and checkHomeEnergyManagementEntrance do the same.
        mSecurityApi?.checkHomeSecurityEntrance(homeId, null)
    }

    override fun checkHomeSecurityAlarm(homeId: Long, listener: OnAlarmStatusListener?) {
        mSecurityApi?.checkHomeSecurityAlarm(homeId, null)
    }

    override fun gotoHomeEnergyManagement(context: Activity) {
        mEnergyManagementApi?.gotoHomeEnergyManagement(context)
    }

    override fun checkHomeEnergyManagementEntrance(homeId: Long, listener: EnergyManagementResultListener?) {
        mEnergyManagementApi?.checkHomeEnergyManagementEntrance(homeId, null)
    }

    override fun gotoHomeElectionGateway(context: Activity) {
        mElectionGatewayApi?.gotoHomeElectionGateway(context)
    }

    override fun checkHomeElectionGatewayEntrance(homeId: Long) {
        mElectionGatewayApi?.checkHomeElectionGatewayEntrance(homeId)
    }

    override fun checkIpcPreviewEntrance(homeId: Long) {
        // homeId is not used. The count comes from whatever UI bean list FamilyHomeDataManager
        // currently holds.
        getIpcCount(FamilyHomeDataManager.getInstance().uiBeanList)
    }

    // Shows the IPC preview entrance once the count of own (not shared) "sp" devices reaches the stored threshold.
    fun getIpcCount(itemList: List<HomeItemUIBean>?) {
        val ipcSwitch = StorageHelper.getBooleanValue("ipc_switch")
        val ipcThreshold = StorageHelper.getIntValue("ipc_threshold", 0)
        // The entrance shows only when the switch is on and the threshold is nonzero. A missing
        // threshold defaults to 0 and keeps it hidden.
        if (ipcSwitch && ipcThreshold != 0) {
            var size = 0
            if (itemList != null) {
                for (i in itemList) {
                    // Shared devices and devices whose category is not exactly "sp" are not
                    // counted.
                    if (i.category != null && !i.isShared
                        && TextUtils.equals(i.category, "sp")
                    )
                        ++size
                    // Stops once the threshold is met. For example, with threshold 2 and items sp,
                    // sp, sp, the loop ends after the second item with size 2.
                    if (size >= ipcThreshold)
                        break
                }
            }
            // A null or empty list leaves size 0, which is below any positive threshold, so the
            // entrance hides. A negative threshold makes the entrance show even with no devices.
            if (size >= ipcThreshold) {
                viewDecorator.onIpcPreviewVisible(true)
            } else {
                viewDecorator.onIpcPreviewVisible(false)
            }
        } else {
            viewDecorator.onIpcPreviewVisible(false)
        }
    }

    override fun onDestory() {
        // Clearing the APIs first makes later goto and check calls no-ops.
        mElectionGatewayApi = null
        mEnergyManagementApi = null
        mSecurityApi = null

        // The !! depends on init having created the listener whenever this service was found. The
        // lazy returns the same cached service, so the same object is unregistered.
        securityService?.let {
            it.unregisterSecurityIconVisibilityListener(mSecurityVisibilityListener!!)
        }

        energyManagementService?.let {
            it.unregisterEnergyManagementIconVisibilityListener(mEnergyManagementVisibilityListener!!)
        }

        electionGatewayService?.let {
            it.unregisterElectionGatewayIconVisibilityListener(mElectionGatewayVisibilityListener!!)
        }
    }

    override fun start() {
        // Only logs. All setup already happened in init.
        L.v(TAG, "start")
    }
}
