// Stands in for the vendor home bundle's new-menu parts that its entries call and the repo lacks: the service
// lookups, the entries' live data, the energy and health entries' cloud calls (answered by the SDK stand-in's API
// table, StandInStore.cloudApis), their listeners, and the data sources' page openers.
package com.tuya.smart.homepage.menu.item

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSONObject
import com.tuya.smart.android.base.ApiParams
import com.tuya.smart.android.network.Business
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.homearmed.protection.api.AbsHomeSecurityService
import com.tuya.smart.homearmed.protection.api.listener.OnResultCallbackListener
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService
import com.tuya.smart.homepage.getService
import com.tuya.smart.homepage.menu.api.AbsHomeMenuService
import com.tuya.smart.homepage.menu.api.MenuVisibilityListener
import com.tuya.smart.homepage.simple.SimpleLifecycleWrapper
import com.tuya.smart.panelcaller.api.AbsPanelCallerService
import com.tuya.smart.sdk.bean.ProductBean
import java.util.ArrayList

internal fun createFamilyService(): AbsFamilyService? = getService(AbsFamilyService::class)

internal fun createCommonLogicService(): AbsHomeCommonLogicService? = getService(AbsHomeCommonLogicService::class)

internal fun createPanelCallerService(): AbsPanelCallerService? = getService(AbsPanelCallerService::class)

internal fun createHomeSecurityService(): AbsHomeSecurityService? = getService(AbsHomeSecurityService::class)

internal fun createBusiness(): HealthBusiness = HealthBusiness()

internal fun <T> createLiveData(): MutableLiveData<T> = MutableLiveData<T>()

/** A data source whose entry opens a page of its own. */
interface IEnergyDataSource {
    fun openDetailPage(context: android.content.Context)
}

interface IHealthDataSource {
    fun openDetailPage(context: android.content.Context)
}

/** The energy entry's cloud calls: whether the home has it (and its product id), and that product. */
class EnergyBusiness : Business() {
    fun checkEntrance(homeId: Long, listener: EnergyResultListener) {
        val params = ApiParams("tuya.m.home.energy.entrance.get", "1.0")
        params.isSessionRequire = true
        params.putPostData("homeId", homeId)
        asyncRequest(params, JSONObject::class.java, EnergyCheckEntranceListener(listener))
    }

    fun getInfo(pid: String, needI18n: Boolean, listener: EnergyResultListener) {
        val params = ApiParams("tuya.m.product.info.get", "1.0")
        params.isSessionRequire = true
        params.putPostData("productIds", pid)
        params.putPostData("needI18n", needI18n)
        asyncArrayList(params, ProductBean::class.java, EnergyGetInfoListener(listener))
    }
}

/** The health entry's cloud calls: whether the user has it, its product id, and that product. */
class HealthBusiness : Business() {
    fun checkEntrance(listener: HealthResultListener) {
        val params = ApiParams("tuya.m.health.center.entrance.get", "1.0")
        params.isSessionRequire = true
        asyncRequest(params, JSONObject::class.java, HealthCheckEntranceListener(listener))
    }

    fun getPid(listener: Business.ResultListener<JSONObject>) {
        val params = ApiParams("tuya.m.health.center.pid.get", "1.0")
        params.isSessionRequire = true
        asyncRequest(params, JSONObject::class.java, listener)
    }

    fun getEntranceInfo(pid: String, listener: Business.ResultListener<ArrayList<ProductBean>>) {
        val params = ApiParams("tuya.m.product.info.get", "1.0")
        params.isSessionRequire = true
        params.putPostData("productIds", pid)
        asyncArrayList(params, ProductBean::class.java, listener)
    }
}

/** The health product id from the cloud, handed to the listener (as HealthPidListener). */
class PidFromServerListener(listener: HealthResultListener) :
    Business.ResultListener<JSONObject> by HealthPidListener(listener)

/** Keeps the health entry's product when the cloud answers it. */
class EntranceInfoListener(dataSource: HealthDataSource) :
    Business.ResultListener<ArrayList<ProductBean>> by HealthEntranceInfoListener(object : HealthResultListener {
        override fun onSuccess(productBean: ProductBean) {
            dataSource.product = productBean
        }
    })

/** Back from the energy panel, the energy entry is checked again. */
class EnergyLifecycleListener(private val dataSource: EnergyDataSource) : SimpleLifecycleWrapper() {
    override fun onResume(owner: LifecycleOwner) {
        if (dataSource.backFromPanel) {
            dataSource.backFromPanel = false
            getService(AbsHomeMenuService::class)?.checkMenuVisibility(arrayOf("home_menu_energy"))
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
    }
}

/** The security service's answer, as the entry's visibility. */
class VisibilityResultCallback(private val listener: MenuVisibilityListener?) : OnResultCallbackListener {
    override fun onSuccess(entrance: Boolean) {
        listener?.visible(entrance)
    }

    override fun onError(errorCode: String?, errorMsg: String?) {
    }
}

/** Follows the speech entry's screen; the speech bundle (its guide) is not here, so there is nothing to check. */
class SpeechChecker(private val activity: Activity) : SimpleLifecycleWrapper() {
    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
    }
}
