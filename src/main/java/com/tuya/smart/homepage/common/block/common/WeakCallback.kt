/*
 * Forwards device request results to a callback held only weakly. If that callback has been
 * collected, results are dropped silently.
 */
package com.tuya.smart.homepage.common.block.common

import com.tuya.smart.device.list.api.data.IDeviceListDataSource
import com.tuya.smart.device.list.api.data.IDeviceRequestCallback
import java.lang.ref.WeakReference

class WeakCallback(callback: IDeviceRequestCallback) : IDeviceRequestCallback {
    private val weakCallback = WeakReference<IDeviceRequestCallback>(callback)
    override fun onError(errorCode: String?, errorMsg: String?) {
        // The callback may be gone by now, so get() can return null.
        weakCallback.get()?.onError(errorCode, errorMsg)
    }

    override fun onSuccess(dataSource: IDeviceListDataSource, isLoadFromLocalCache: Boolean) {
        weakCallback.get()?.onSuccess(dataSource, isLoadFromLocalCache)
    }
}
