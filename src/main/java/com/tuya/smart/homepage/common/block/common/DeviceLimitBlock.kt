/*
 * Tracks the maximum number of devices allowed, starting from the value in secure preferences or
 * 200. Running with action get republishes the current value. Any other run queries the server,
 * persists and publishes the new limit, then leaves the auto-start list.
 */
package com.tuya.smart.homepage.common.block.common

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.android.sec.storage.TYSecurityPreferenceGlobalUtil
import com.tuya.smart.homepage.api.LogicContainer
import com.tuya.smart.homepage.api.log
import com.tuya.smart.homepage.bean.ConfigLimitBean
import com.tuya.smart.homepage.block.ObservableBaseLogicBlock
import com.tuya.smart.homepage.business.DeviceLimitBusiness

class DeviceLimitBlock(private val container: LogicContainer, lifecycleOwner: LifecycleOwner)
    : ObservableBaseLogicBlock<Int>(lifecycleOwner, "device_limit") {
    private val tag = javaClass.simpleName
    private val name = "b_device_max_allow_num"
    private var limit = TYSecurityPreferenceGlobalUtil.getInt(name)

    init {
        // A read of 0 is treated as unset, so a stored 0 is never used.
        if (limit == 0) {
            limit = 200
        }
    }

    override fun run(bundle: Bundle?) {
        // A null bundle or any other action falls through to the network query.
        if (bundle?.getString("action") == "get") {
            dispatchDataChange(limit)
            return
        }
        DeviceLimitBusiness().queryDeviceAllowMaxNum(object : Business.ResultListener<ConfigLimitBean> {
            override fun onSuccess(businessResponse: BusinessResponse?, configLimitBean: ConfigLimitBean?, apiName: String?) {
                if (configLimitBean == null) {
                    return
                }
                log(tag, "onSuccess --- " + configLimitBean.allowMaxNum)
                limit = configLimitBean.allowMaxNum.toInt()
                // Persisted so the next construction starts from the server value.
                TYSecurityPreferenceGlobalUtil.set(name, limit)
                dispatchDataChange(limit)
                container.removeFromAutoStart("device_limit")
            }

            // On failure the limit stays as is, nothing is dispatched and the block stays in
            // auto-start.
            override fun onFailure(businessResponse: BusinessResponse?, configLimitBean: ConfigLimitBean?, apiName: String?) {

            }
        })
    }
}
