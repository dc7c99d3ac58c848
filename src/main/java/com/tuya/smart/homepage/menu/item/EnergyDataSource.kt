/*
 * Decides whether the energy menu entry is visible and opens its panel. checkVisibility asks
 * EnergyBusiness for the entrance flag and pid, stores the pid, and then fetches product info for
 * that pid. openDetailPage opens the universal panel from the cached product. On the first tap
 * before the product has loaded, it records the context, starts that same check, and reopens from
 * the product callback. tempContext and autoOpenPanel carry this pending tap between the calls,
 * and clearTempVar resets them.
 */
package com.tuya.smart.homepage.menu.item

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.LifecycleOwner

import com.tuya.smart.android.common.utils.L
import com.tuya.smart.android.common.utils.NetworkUtil
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.device.list.api.ext.getActivity
import com.tuya.smart.homepage.getService
import com.tuya.smart.homepage.menu.api.IMenuDataSource
import com.tuya.smart.homepage.menu.api.MenuVisibilityListener
import com.tuya.smart.homepage.toolbar.R
import com.tuya.smart.intelligence.api.SmartServiceHelper
import com.tuya.smart.panelcaller.api.AbsPanelCallerService
import com.tuya.smart.sdk.bean.ProductBean
import com.tuya.smart.uispecs.component.toast.TYToast

class EnergyDataSource : IMenuDataSource, IEnergyDataSource {
    /**
     * Allows only one on-demand load from openDetailPage. After it turns false, later taps go
     * straight to the panel path, even if the product is still null.
     */
    private var shouldTryLoadPid = true
    /**
     * Holds the context of a tap that is waiting for product info. Cleared once that pending open
     * runs or a request fails.
     */
    private var tempContext: Context? = null
    private var autoOpenPanel = false
    /**
     * Set to the intelligence support state each time the panel is about to open.
     */
    internal var backFromPanel = false
    private var pid: String? = null
    private var product: ProductBean? = null
    private val energyBusiness by lazy { EnergyBusiness() }
    /**
     * Created lazily and tied to this instance. The same observer is added to the activity
     * lifecycle on every panel open.
     */
    private val lifecycleListener by lazy { EnergyLifecycleListener(this) }

    private fun getProductInfo(pid: String) {
        energyBusiness.getInfo(pid, true, object : EnergyResultListener {
            override fun onSuccess(productBean: ProductBean) {
                L.d("EnergyMenuItem", "getProductInfo success")
                this@EnergyDataSource.product = productBean
                // Only a load started by openDetailPage opens the panel. Loads from ordinary
                // visibility checks just cache the product.
                if (autoOpenPanel && tempContext != null) {
                    val context = tempContext!!
                    // Cleared before the nested call. Because product is now set and
                    // shouldTryLoadPid is false, that call goes straight to the panel path.
                    clearTempVar()
                    this@EnergyDataSource.openDetailPage(context)
                }
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                L.d("EnergyMenuItem", "getProductInfo error: $errorCode, $errorMessage")
                clearTempVar()
            }
        })
    }
    private fun clearTempVar() {
        tempContext = null
        autoOpenPanel = false
    }

    override fun checkVisibility(homeid: Long, bundle: Bundle?, listener: MenuVisibilityListener?) {
        energyBusiness.checkEntrance(homeid, object : EnergyResultListener {
            override fun onSuccess(entrance: Boolean, pid: String) {
                L.d("EnergyMenuItem", "checkVisibility: visible:$entrance, pid:$pid")
                this@EnergyDataSource.pid = pid
                // The entry is visible if intelligence is supported even when the server flag is
                // false. For example, entrance=false with support still reports visible.
                listener?.visible(SmartServiceHelper.isSupportIntelligence() || entrance)
                // Runs after every successful check, including one that reported an empty pid and
                // the listener-less check started by openDetailPage.
                getProductInfo(pid)
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                L.d("EnergyMenuItem", "checkVisibility error: $errorCode, $errorMessage")
                clearTempVar()
            }
        })
    }

    override fun openDetailPage(context: Context) {
        // Product info not loaded yet: load it once and open the panel when it arrives
        if ((product == null || pid == null) && shouldTryLoadPid) {
            tempContext = context
            // Cleared before the request, so a second tap while loading skips this branch instead
            // of starting another load.
            shouldTryLoadPid = false
            autoOpenPanel = true
            val familyService = getService(AbsFamilyService::class)
            if (familyService != null) {
                // A null listener means this check only updates pid and product. The panel then
                // opens from getProductInfo's success callback.
                this.checkVisibility(familyService.currentHomeId, null, null)
            } else {
                // Without the family service there is no home id, so the pending tap is dropped.
                clearTempVar()
            }
            return
        }

        // The toast does not return. With no product, i18nTime below is null, so the panel is not
        // opened.
        if (product == null && !NetworkUtil.networkAvailable(context)) {
            TYToast.show(
                context,
                context.getString(R.string.ty_network_request_fail_dialog_tip)
            )
        }

        backFromPanel = SmartServiceHelper.isSupportIntelligence()
        val panelCaller = getService(AbsPanelCallerService::class)
        val i18nTime = product?.i18nTime
        val activity = getActivity(context)
        // The panel opens only when the caller service, the product's i18nTime and an activity
        // resolved from the context are all present.
        if (panelCaller != null && i18nTime != null && activity != null) {
            if (activity is LifecycleOwner) {
                activity.lifecycle.addObserver(lifecycleListener)
            }
            backFromPanel = SmartServiceHelper.isSupportIntelligence()
            panelCaller.goUniversalPanel(
                activity,
                product?.uiInfo,
                pid,
                i18nTime,
                null,
                null,
            )
        }
    }
}
