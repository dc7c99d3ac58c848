/*
 * Registers five home-page logic blocks with the common logic service when the instance is
 * constructed, and does nothing if that service cannot be found. The blocks are HomeRefreshBlock,
 * DeviceGroupBlock, HomeDeviceClickBlock, BeaconStatusUpdateBlock and
 * BlueAndLocationPermissionResultBlock. Each one is bound to the given activity and gets the same
 * setCustomBehavior(false, 0) call before it is added.
 */
package com.tuya.smart.homepage.presenter

import androidx.fragment.app.FragmentActivity
import com.tuya.smart.api.MicroContext
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService
import com.tuya.smart.homepage.common.block.inner.BeaconStatusUpdateBlock
import com.tuya.smart.homepage.common.block.inner.BlueAndLocationPermissionResultBlock
import com.tuya.smart.homepage.common.block.inner.DeviceGroupBlock
import com.tuya.smart.homepage.common.block.inner.HomeDeviceClickBlock
import com.tuya.smart.homepage.common.block.inner.HomeRefreshBlock

@Deprecated("此文件已废弃，修改业务逻辑或者SAAS、KA定制请使用最新的业务逻辑代码")
class DependentDeviceListPresenter(activity: FragmentActivity) {
    private val activity: FragmentActivity = activity
    init{
        val server = MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(
            AbsHomeCommonLogicService::class.java.name)
        // A null lookup skips all registration silently, so no block is added and no error is
        // raised.
        if (server != null) {
            val refreshLogic = HomeRefreshBlock(activity)
            // The behavior is set before addLogic, so the service always receives a block that is
            // already configured.
            refreshLogic.setCustomBehavior(false, 0)
            server.addLogic(refreshLogic)

            // The activity fills both constructor arguments here, where register passes an
            // activity and a fragment.
            val groupLogic = DeviceGroupBlock(activity, activity)
            groupLogic.setCustomBehavior(false, 0)
            server.addLogic(groupLogic)

            val clickLogic = HomeDeviceClickBlock(activity, activity)
            clickLogic.setCustomBehavior(false, 0)
            server.addLogic(clickLogic)

            val beaconLogic = BeaconStatusUpdateBlock(activity)
            beaconLogic.setCustomBehavior(false, 0)
            server.addLogic(beaconLogic)

            val permissionLogic = BlueAndLocationPermissionResultBlock(activity, activity)
            permissionLogic.setCustomBehavior(false, 0)
            server.addLogic(permissionLogic)
        }



    }
}
