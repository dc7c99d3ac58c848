/*
 * Constructing this class registers the home page's common logic blocks with the
 * AbsHomeCommonLogicService found through MicroContext. The instance keeps no state and exists
 * only for that side effect. Several blocks are also given the LogicContainer, while the others
 * take only the activity, and ScanBlock2 additionally takes its resources.
 */
package com.tuya.smart.homepage.common

import androidx.fragment.app.FragmentActivity
import com.tuya.smart.api.MicroContext
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService
import com.tuya.smart.homepage.api.LogicContainer
import com.tuya.smart.homepage.common.block.common.ConfigBlock
import com.tuya.smart.homepage.common.block.common.DeviceLimitBlock
import com.tuya.smart.homepage.common.block.common.HomeActivatorBlock
import com.tuya.smart.homepage.common.block.common.HomeDataBlock2
import com.tuya.smart.homepage.common.block.common.MeshRefreshBlock
import com.tuya.smart.homepage.common.block.common.PrivacyAndLogOffLogic
import com.tuya.smart.homepage.common.block.common.ScanBlock2
import com.tuya.smart.homepage.common.block.common.family.HomeFamilyBlock2
import com.tuya.smart.homepage.common.block.common.family.HomeNoFamilyBlock2

/**
 * 注册 部分依赖[LogicContainer] 的业务
 */
class HomePageCommonLogicRegistry(activity: FragmentActivity, container: LogicContainer) {

    init {
        val service: AbsHomeCommonLogicService? =
            MicroContext.findServiceByInterface(AbsHomeCommonLogicService::class.java.name)
        // If no service is registered, the whole group is skipped silently, without any error.
        service?.apply {
            // Blocks reach addLogic in this fixed order. HomeCommonLogicContainer builds this
            // registry in onCreate just before calling dispatchInitComplete.
            addLogic(ConfigBlock(container,activity))
            addLogic(DeviceLimitBlock(container,activity))
            addLogic(ScanBlock2(activity,activity.resources))
            addLogic(HomeActivatorBlock(activity))
            addLogic(MeshRefreshBlock(activity))
            addLogic(HomeDataBlock2(activity,container))
            addLogic(PrivacyAndLogOffLogic(container,activity))
            addLogic(HomeFamilyBlock2(activity))
            addLogic(HomeNoFamilyBlock2(activity))
        }
    }
}
