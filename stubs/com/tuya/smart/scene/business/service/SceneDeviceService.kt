// Stands in for the vendor scene bundle's device service contract (found by its class name through
// MicroContext): opens the device chooser and the device condition and action screens.
package com.tuya.smart.scene.business.service

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.tuya.smart.api.service.MicroService
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.constant.DeviceType
import com.tuya.smart.scene.model.constant.createSceneType.OperateSceneSchemeEnum

abstract class SceneDeviceService : MicroService() {
    abstract fun launchDeviceChooseActivity(
        context: Context,
        conditionType: Int = 0,
        resultLauncher: ActivityResultLauncher<Intent>? = null,
        zigbeeDevId: String? = null,
        operateSceneScheme: OperateSceneSchemeEnum = OperateSceneSchemeEnum.SCHEMA_NORMAL,
        isFromRn: Boolean = false
    )

    abstract fun launchDeviceConditionDetailActivity(
        context: Context,
        deviceId: String? = null,
        index: Int? = null,
        resultLauncher: ActivityResultLauncher<Intent>? = null,
        isFromRn: Boolean = false
    )

    abstract fun launchDeviceActionDetailActivity(
        context: Context,
        deviceId: String? = null,
        deviceType: DeviceType = DeviceType.COMMON_DEVICE,
        index: Int? = null,
        action: SceneAction? = null,
        resultLauncher: ActivityResultLauncher<Intent>? = null,
        isFromRn: Boolean = false
    )

    abstract fun finishDeviceChoose()
}
