/*
 * Shows the gateway menu entry when the device data service reports at least one
 * election-supporting device. The data API is looked up once, on first use.
 */
package com.tuya.smart.homepage.menu.item

import android.os.Bundle

import com.tuya.smart.device.list.api.data.IDeviceDataApi
import com.tuya.smart.device.list.api.service.AbsDeviceDataService
import com.tuya.smart.homepage.getService
import com.tuya.smart.homepage.menu.api.IMenuDataSource
import com.tuya.smart.homepage.menu.api.MenuVisibilityListener

class GatewayDataSource : IMenuDataSource {
    private val dataApi: IDeviceDataApi? by lazy {
        getService(AbsDeviceDataService::class)?.dataApi
    }

    override fun checkVisibility(homeid: Long, bundle: Bundle?, listener: MenuVisibilityListener?) {
        // The elvis operator binds before the comparison, so a missing service or list counts as
        // size 0 and gives false.
        listener?.visible(dataApi?.electionSupportDevices?.size?: 0 > 0)
    }
}
