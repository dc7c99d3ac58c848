/*
 * Supplies FamilyHomeDataManager's group mapper, which returns the same IUIDataHub list as
 * DeviceMapper, so groups and devices share one UI bean list.
 */
package com.tuya.smart.homepage.common.block.common.device

import com.tuya.smart.homepage.device.list.model.IUIDataHub
import com.tuya.smart.homepage.model.manager.AbsOnDataMapperListener
import com.tuya.smart.homepage.view.bean.HomeItemUIBean
import com.tuya.smart.sdk.bean.GroupBean

//群组数据转换
internal class GroupMapper(
        private val dataHub: IUIDataHub
) : AbsOnDataMapperListener<GroupBean>() {

    override fun getUIBeanList(): List<HomeItemUIBean> {
        return dataHub.getUIBeanList()
    }
}
