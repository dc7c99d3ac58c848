// Stands in for the vendor pairing bundle's search result part: what the loading page does with the
// pairing run's results (a paired device goes to the device list, a failure to the failure page) and,
// while it is shown, with the first device a scan hands on (to the device list).
package com.tuya.smart.activator.search.result.ui.fragment

import com.tuya.smart.activator.core.kit.bean.TyDeviceActiveErrorBean
import com.tuya.smart.activator.search.result.plug.api.bean.TyDisplayActiveBean
import com.tuya.smart.sdk.bean.DeviceBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

internal fun succeedDeviceCollector(fragment: SearchLoadingFragment): FlowCollector<DeviceBean> =
    object : FlowCollector<DeviceBean> {
        override suspend fun emit(value: DeviceBean) {
            fragment.updateToStepThree(TyDisplayActiveBean(value))
        }
    }

internal fun failureDeviceCollector(fragment: SearchLoadingFragment): FlowCollector<TyDeviceActiveErrorBean> =
    object : FlowCollector<TyDeviceActiveErrorBean> {
        override suspend fun emit(value: TyDeviceActiveErrorBean) {
            fragment.dispatchActiveError(value)
        }
    }

internal fun scanDeviceBlock(fragment: SearchLoadingFragment): suspend CoroutineScope.() -> Unit = {
    val device = fragment.activityViewModel.scanDevice.first()
    val bean = TyDisplayActiveBean(TyDisplayActiveBean.DeviceItemType.NORMAL_ITEM_TYPE)
    bean.uniqueId = device.uniqueId
    bean.deviceIcon = device.icon
    bean.deviceName = device.name
    fragment.updateToStepThree(bean)
}
