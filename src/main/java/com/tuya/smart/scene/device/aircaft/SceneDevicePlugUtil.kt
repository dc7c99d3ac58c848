/*
 * Holds one lazily created device API. On first access, MicroServiceHelper resolves the
 * AbsPlugSceneDeviceService implementation, with DefaultPlugSceneDeviceImpl registered as the
 * default implementation.
 */
package com.tuya.smart.scene.device.aircaft

import com.tuya.smart.scene.edit.plug.api.device.AbsPlugSceneDeviceService
import com.tuya.smart.scene.edit.plug.api.device.IPlugSceneDeviceApi
import com.tuya.smart.scene.edit.plug.api.servicehook.MicroServiceHelper

object SceneDevicePlugUtil {
    val mPlugSceneDeviceApi : IPlugSceneDeviceApi by lazy {
        MicroServiceHelper.create(AbsPlugSceneDeviceService::class.java)
        .setDefaultServiceImpl(DefaultPlugSceneDeviceImpl::class.java)
        .getService(IPlugSceneDeviceApi::class.java)
    }
}
