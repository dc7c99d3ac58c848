/*
 * Shared entry point to the device list use case service, which is looked up on first use and then
 * cached. Both initWith overloads forward to initInstance. Both getManager overloads return the
 * same deviceListBizManager, and the deprecated one ignores its context.
 */
package com.tuya.smart.homepage.device.list.client.api

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.tuya.smart.api.MicroContext
import com.tuya.smart.homepage.device.list.usecase.ITuyaDeviceListBizManager
import com.tuya.smart.homepage.device.list.usecase.TuyaDeviceListUseCaseService

object TuyaDeviceListBizClient {
    private val service by lazy {
        MicroContext.findServiceByInterface<TuyaDeviceListUseCaseService>(TuyaDeviceListUseCaseService::class.java.name)
    }

    fun initWith(fragment: Fragment) {
        service.initInstance(fragment)
    }

    fun initWith(activity: FragmentActivity) {
        service.initInstance(activity)
    }

    fun getManager(): ITuyaDeviceListBizManager = service.deviceListBizManager

    @Deprecated("use [getManager()] instead")
    fun getManager(context: Context): ITuyaDeviceListBizManager = service.deviceListBizManager
}
