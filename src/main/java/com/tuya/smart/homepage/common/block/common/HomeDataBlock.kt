/*
 * Loads the homepage's home data and publishes the result to observers as one reused
 * HomeDataWrapper under the "home_data" key. run picks an action from the bundle. Both load
 * actions share a lazy callback that writes either the bean or the error into the wrapper and then
 * dispatches. Between onCreate and onDestroy, each change to the device UI list triggers the
 * "home_refresh" block.
 */
package com.tuya.smart.homepage.common.block.common

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.tuya.smart.api.MicroContext
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.commonbiz.api.family.ITuyaHomeResultCallbackEx
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService
import com.tuya.smart.homepage.api.LogicContainer
import com.tuya.smart.homepage.api.log
import com.tuya.smart.homepage.bean.HomeDataWrapper
import com.tuya.smart.homepage.block.ObservableBaseLogicBlock
import com.tuya.smart.homepage.device.list.client.api.TuyaDeviceListBizClient
import com.tuya.smart.homepage.device.list.model.IUIDataHub
import com.tuya.smart.homepage.device.list.usecase.api.ITuyaDeviceListUseCase

/**
 * @deprecated 此文件已废弃，修改业务逻辑或者SAAS、KA定制请使用最新的业务逻辑代码
 */
@Deprecated("此文件已废弃，修改业务逻辑或者SAAS、KA定制请使用最新的业务逻辑代码")
open class HomeDataBlock(private val activity: FragmentActivity, private val container: LogicContainer):
    ObservableBaseLogicBlock<HomeDataWrapper>(activity, "home_data") {

    /**
     * Pairs the class name with the identity hash so log lines from separate instances can be told
     * apart.
     */
    internal val tag = "${javaClass.simpleName} : ${hashCode()}"

    private val deviceListUC: ITuyaDeviceListUseCase by lazy {
        TuyaDeviceListBizClient.getManager().deviceListUseCase
    }

    private val dataHub: IUIDataHub by lazy {
        deviceListUC.uiDataHub
    }

    /**
     * Both branches overwrite all three wrapper fields before dispatching, so observers never see
     * an old error next to a new bean.
     */
    private val callback by lazy {
        object : ITuyaHomeResultCallbackEx() {
            override fun onSuccess(bean: HomeBean?, isLoadFromLocalCache: Boolean) {
                // Only the success path removes "home_data" from auto-start; an error leaves it
                // registered.
                removeFromAUtoStart()
                log(tag, "load data success, cache: $isLoadFromLocalCache")
                wrapper.let {
                    it.errMsg = null
                    it.errCode = null
                    it.homeBean = bean
                }
                dispatch()
            }

            override fun onError(errorCode: String?, errorMsg: String?) {
                log(tag, "failed to load home data:{$errorCode == $errorMsg}")
                wrapper.let {
                    it.errCode = errorCode
                    it.errMsg = errorMsg
                    it.homeBean = null
                }
                dispatch()
            }

        }
    }

    /**
     * Mutated in place and dispatched again on each result, so observers get the same instance
     * every time.
     */
    internal val wrapper : HomeDataWrapper by lazy {
        HomeDataWrapper(activity)
    }

    internal fun dispatch(){
        log(tag, "start dispatch home data state")
        dispatchDataChange(wrapper)
    }

    internal fun removeFromAUtoStart() {
        container.removeFromAutoStart("home_data")
    }

    /**
     * The service is looked up on every list change; if it is not found, nothing runs.
     */
    private val refreshObserver = Observer<Any?> {
        val service = MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(AbsHomeCommonLogicService::class.java.name)
        service?.executeBlock("home_refresh")
    }

    override fun onCreate(owner: LifecycleOwner) {
        // observeForever is not bound to the lifecycle, so only the removeObserver in onDestroy
        // stops these refreshes.
        dataHub.uiBeanListLiveData.observeForever(refreshObserver)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        dataHub.uiBeanListLiveData.removeObserver(refreshObserver)
        super.onDestroy(owner)
    }

    override fun run(bundle: Bundle?) {
        // A null bundle or a missing "action" falls back to "load2", and unknown actions do
        // nothing.
        val action = bundle?.getString("action") ?: "load2"
        when(action) {
            "update_cache" -> {
                log(tag, "update home data cache")
                dataHub.updateCacheData()
            }
            "load" -> {
                // A missing bundle or flag means no cache.
                val useCache = bundle?.getBoolean("useCache", false)?:false
                log(tag, "start loading with cache:$useCache")
                deviceListUC.fetchDeviceList(callback, useCache)
            }
            "load2" -> {
                val service = MicroContext.findServiceByInterface<AbsFamilyService>(AbsFamilyService::class.java.name)
                service?.getHomeDetail(callback, false)
            }
        }
    }
}
