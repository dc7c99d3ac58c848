/*
 * Wires eleven logic blocks into a caller-supplied AbsHomeCommonLogicService, in a fixed order.
 * Each block is bound to the fragment, and some are also bound to the activity. Unlike
 * DependentDeviceListPresenter, it makes no setCustomBehavior calls and no null check, so the
 * caller must already hold a resolved service.
 */
package com.tuya.smart.homepage.presenter

import android.app.Activity
import androidx.fragment.app.Fragment
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService
import com.tuya.smart.homepage.api.VisibleContainer
import com.tuya.smart.homepage.block.common.CommonIntBlock
import com.tuya.smart.homepage.common.block.common.family.HomeFamilyListBlock
import com.tuya.smart.homepage.common.block.inner.BeaconStatusUpdateBlock
import com.tuya.smart.homepage.common.block.inner.BlueAndLocationPermissionResultBlock
import com.tuya.smart.homepage.common.block.inner.DeviceGroupBlock
import com.tuya.smart.homepage.common.block.inner.EnergyInfoRefreshBlock
import com.tuya.smart.homepage.common.block.inner.HomeDeviceClickBlock
import com.tuya.smart.homepage.common.block.inner.HomeRefreshBlock
import com.tuya.smart.homepage.common.block.inner.IntelligenceBlock
import com.tuya.smart.homepage.common.block.inner.SceneRecommendationHandler

/**
 * Each call adds a fresh set of blocks. Calling it twice with the same service registers every
 * block twice.
 */
fun register(
    logicService: AbsHomeCommonLogicService,
    fragment: Fragment,
    activity: Activity,
    visibleContainer: VisibleContainer
) {
    logicService.addLogic(DeviceGroupBlock(activity, fragment))
    logicService.addLogic(HomeDeviceClickBlock(activity, fragment))
    logicService.addLogic(BlueAndLocationPermissionResultBlock(activity, fragment))
    // This is the only block that receives visibleContainer.
    logicService.addLogic(SceneRecommendationHandler(activity, fragment, visibleContainer))
    logicService.addLogic(HomeRefreshBlock(fragment))
    logicService.addLogic(HomeFamilyListBlock(activity, fragment))
    logicService.addLogic(BeaconStatusUpdateBlock(fragment))
    // CommonIntBlock is registered twice with different key strings, and both calls pass null as
    // the third argument.
    logicService.addLogic(CommonIntBlock(fragment, "home_go_to_add_device", null))
    logicService.addLogic(CommonIntBlock(fragment, "home_go_to_add_scene", null))
    logicService.addLogic(IntelligenceBlock(fragment))
    logicService.addLogic(EnergyInfoRefreshBlock(fragment))
}
