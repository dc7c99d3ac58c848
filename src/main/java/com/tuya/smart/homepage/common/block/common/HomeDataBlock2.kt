/*
 * Loads home data through the device data service's data API and publishes the outcome to
 * observers as one reused HomeDataWrapper. run sends both "load" and "load2" to the same fetch.
 * The fetch callback forwards to onSuccess2 or onError2, which fill the wrapper, set isSuccess and
 * dispatch. Each dispatch also hides the full-page loading view.
 */
package com.tuya.smart.homepage.common.block.common

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.tuya.smart.device.list.api.data.IDeviceListDataSource
import com.tuya.smart.device.list.api.data.IDeviceRequestCallback
import com.tuya.smart.device.list.api.service.AbsDeviceDataService
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.homepage.api.LogicContainer
import com.tuya.smart.homepage.api.log
import com.tuya.smart.homepage.bean.HomeDataWrapper
import com.tuya.smart.homepage.block.ObservableBaseLogicBlock
import com.tuya.smart.homepage.getService
import com.tuya.smart.uispecs.component.ProgressUtils

class HomeDataBlock2(
    private val activity: FragmentActivity,
    private val container: LogicContainer
) : ObservableBaseLogicBlock<HomeDataWrapper>(activity, "home_data") {

    private val tag = "${javaClass.simpleName} : ${hashCode()}"

    /**
     * Null when the service cannot be found, and then every action in run does nothing.
     */
    private val dataApi by lazy {
        getService(AbsDeviceDataService::class)?.getDataApi()
    }

    init {
        setCustomBehavior(false, 0)
    }

    private val callback: IDeviceRequestCallback by lazy {
        object : IDeviceRequestCallback {
            override fun onError(errorCode: String?, errorMsg: String?) {
                onError2(errorCode, errorMsg)
            }

            override fun onSuccess(data: IDeviceListDataSource, isLoadFromLocalCache: Boolean) {
                onSuccess2(null, isLoadFromLocalCache)
            }
        }
    }

    private val wrapper by lazy {
        HomeDataWrapper(activity)
    }

    private fun dispatch() {
        // Runs on both the success and the error path, so a full-page loader is closed whatever
        // the outcome.
        ProgressUtils.hideLoadingViewFullPage()
        log(tag, "start dispatch home data state")
        dispatchDataChange(wrapper)
    }

    private fun removeFromAUtoStart() {
        container.removeFromAutoStart("home_data")
    }

    /**
     * Clears both error fields and marks success. Only this path removes "home_data" from
     * auto-start.
     */
    fun onSuccess2(data: HomeBean?, isLoadFromLocalCache: Boolean) {
        removeFromAUtoStart()
        log(tag, "load data success, cache: $isLoadFromLocalCache")
        wrapper.let {
            it.errMsg = null
            it.errCode = null
            it.homeBean = data
            it.isSuccess = true
        }
        dispatch()
    }

    /**
     * Keeps the block registered for auto-start and clears the bean so observers do not read old
     * data.
     */
    fun onError2(errorCode: String?, errorMsg: String?) {
        log(tag, "failed to load home data:{$errorCode == $errorMsg}")
        wrapper.let {
            it.errCode = errorCode
            it.errMsg = errorMsg
            it.homeBean = null
            it.isSuccess = false
        }
        dispatch()
    }

    override fun run(bundle: Bundle?) {
        val action = bundle?.getString("action") ?: "load2"
        when (action) {
            "load", "load2" -> {
                // Defaults to no cache when the bundle or the flag is missing.
                val useCache = bundle?.getBoolean("useCache", false) ?: false
                log(tag, "start loading with cache:$useCache")
                dataApi?.fetchDevList(WeakCallback(callback), useCache)
            }

            "update_cache" -> {
                log(tag, "update home data cache")
                dataApi?.updateCache()
            }
        }
    }
}
