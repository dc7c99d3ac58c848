/*
 * Shows the IPC menu entry only when the stored "ipc_switch" flag is on and "ipc_threshold" is
 * nonzero. The home's IPC device count from the device data service must also reach that
 * threshold. The service is looked up lazily on the first check.
 */
package com.tuya.smart.homepage.menu.item

import android.os.Bundle
import com.tuya.smart.android.base.database.StorageHelper
import com.tuya.smart.device.list.api.data.IDeviceDataApi
import com.tuya.smart.device.list.api.service.AbsDeviceDataService
import com.tuya.smart.homepage.getService
import com.tuya.smart.homepage.menu.api.IMenuDataSource
import com.tuya.smart.homepage.menu.api.MenuVisibilityListener

class IPCDataSource : IMenuDataSource {

    private val dataApi: IDeviceDataApi? by lazy {
        //在Homepage业务内, 使用getService扩展方法获取服务类
        getService<AbsDeviceDataService>()?.dataApi
    }

    override fun checkVisibility(homeid: Long, bundle: Bundle?, listener: MenuVisibilityListener?) {
        val ipcSwitch = StorageHelper.getBooleanValue("ipc_switch")
        val ipcThreshold = StorageHelper.getIntValue("ipc_threshold", 0)

        // A threshold of 0, the default when nothing is stored, turns the entry off whatever the
        // device count.
        if (ipcSwitch && ipcThreshold != 0) {
            // A missing service counts as 0 devices; with threshold 3, two cameras give false and
            // three give true.
            val ipcCount = dataApi?.ipcDeviceCount ?: 0
            listener?.visible(ipcCount >= ipcThreshold)
        } else {
            listener?.visible(false)
        }
    }
}
