// Stands in for the vendor scene bundle's device service (absent from the repo): hands each launch
// to the device router, the one another bundle registers or else the bundle's default one.
package com.tuya.smart.scene.device.service

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.tuya.smart.scene.business.service.SceneDeviceService
import com.tuya.smart.scene.device.aircaft.DefaultPlugSceneDeviceRouterServiceImpl
import com.tuya.smart.scene.edit.plug.api.device.AbsPlugSceneDeviceRouterService
import com.tuya.smart.scene.edit.plug.api.device.IPlugSceneDeviceRouter
import com.tuya.smart.scene.edit.plug.api.device.bean.DeviceActionDetailRouter
import com.tuya.smart.scene.edit.plug.api.device.bean.DeviceChooseRouter
import com.tuya.smart.scene.edit.plug.api.device.bean.DeviceConditionDetailRouter
import com.tuya.smart.scene.edit.plug.api.servicehook.MicroServiceHelper
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.constant.DeviceType
import com.tuya.smart.scene.model.constant.createSceneType.OperateSceneSchemeEnum

class SceneDeviceServiceImpl : SceneDeviceService() {
    private val router by lazy {
        MicroServiceHelper.create(AbsPlugSceneDeviceRouterService::class.java)
            .setDefaultServiceImpl(DefaultPlugSceneDeviceRouterServiceImpl::class.java)
            .getService(IPlugSceneDeviceRouter::class.java)
    }

    override fun launchDeviceChooseActivity(context: Context, conditionType: Int, resultLauncher: ActivityResultLauncher<Intent>?, zigbeeDevId: String?, operateSceneScheme: OperateSceneSchemeEnum, isFromRn: Boolean) {
        router.launchDeviceChooseActivity(context, resultLauncher, DeviceChooseRouter(conditionType, zigbeeDevId, operateSceneScheme, isFromRn))
    }

    override fun launchDeviceConditionDetailActivity(context: Context, deviceId: String?, index: Int?, resultLauncher: ActivityResultLauncher<Intent>?, isFromRn: Boolean) {
        router.launchDeviceConditionDetailActivity(context, resultLauncher, DeviceConditionDetailRouter(deviceId, index, isFromRn))
    }

    override fun launchDeviceActionDetailActivity(context: Context, deviceId: String?, deviceType: DeviceType, index: Int?, action: SceneAction?, resultLauncher: ActivityResultLauncher<Intent>?, isFromRn: Boolean) {
        router.launchDeviceActionDetailActivity(context, resultLauncher, DeviceActionDetailRouter(deviceId ?: action?.entityId, deviceType, index, action, isFromRn))
    }

    override fun finishDeviceChoose() {
        router.finishDeviceChoose()
    }
}
