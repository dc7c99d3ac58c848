/*
 * Supplies FamilyHomeDataManager's device mapper, whose getUIBeanList returns the UI bean list
 * already held by the shared IUIDataHub rather than building one itself.
 */
package com.tuya.smart.homepage.common.block.common.device

import com.tuya.smart.homepage.device.list.model.IUIDataHub
import com.tuya.smart.homepage.model.manager.AbsOnDataMapperListener
import com.tuya.smart.homepage.view.bean.HomeItemUIBean
import com.tuya.smart.sdk.bean.DeviceBean

//设备数据转换类
internal class DeviceMapper(
        private val dataHub: IUIDataHub
) : AbsOnDataMapperListener<DeviceBean>() {

    override fun getUIBeanList(): List<HomeItemUIBean> {
        return dataHub.getUIBeanList()
    }
}
