/*
 * Routes scene-device navigation requests to this module's activities. Each launch method copies
 * the fields of its router bean into the matching activity's static launcher and then reports
 * PlugSceneResponse.PROCESSED. The action-detail route picks one of two list activities depending
 * on whether an index is present. finishDeviceChoose closes whichever device-choose page the
 * companion currently holds.
 */
package com.tuya.smart.scene.device.aircaft

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.tuya.smart.scene.device.choose.DeviceChooseActivity
import com.tuya.smart.scene.device.datapoint.ActionDatapointListActivity
import com.tuya.smart.scene.device.datapoint.EditActionDatapointListActivity
import com.tuya.smart.scene.device.datapoint.detail.DeviceConditionDetailActivity
import com.tuya.smart.scene.edit.plug.api.device.DefaultPlugSceneDeviceRouterService
import com.tuya.smart.scene.edit.plug.api.device.IPlugSceneDeviceRouter
import com.tuya.smart.scene.edit.plug.api.device.bean.DeviceActionDetailRouter
import com.tuya.smart.scene.edit.plug.api.device.bean.DeviceChooseRouter
import com.tuya.smart.scene.edit.plug.api.device.bean.DeviceConditionDetailRouter
import com.tuya.smart.scene.edit.plug.api.servicehook.PlugSceneResponse

class DefaultPlugSceneDeviceRouterServiceImpl : DefaultPlugSceneDeviceRouterService(),
    IPlugSceneDeviceRouter {

    override fun launchDeviceChooseActivity(
        context: Context,
        activityResultLauncher: ActivityResultLauncher<Intent>?,
        request: DeviceChooseRouter
    ): PlugSceneResponse<Boolean> {
        // The argument order differs from the bean: zigbeeDevId is passed before operateSchema,
        // because that is the order of launchDeviceChoose's parameters.
        DeviceChooseActivity.launchDeviceChoose(
            context,
            request.conditionType,
            activityResultLauncher,
            request.zigbeeDevId,
            request.operateSchema,
            request.isFromRn
        )
        // PROCESSED is returned without checking whether the activity actually started.
        return PlugSceneResponse.PROCESSED
    }

    override fun launchDeviceConditionDetailActivity(
        context: Context,
        activityResultLauncher: ActivityResultLauncher<Intent>?,
        request: DeviceConditionDetailRouter
    ): PlugSceneResponse<Boolean> {
        DeviceConditionDetailActivity.launchDeviceConditionDetail(
            context,
            request.deviceId,
            request.index,
            activityResultLauncher,
            request.isFromRN
        )
        return PlugSceneResponse.PROCESSED
    }

    override fun launchDeviceActionDetailActivity(
        context: Context,
        activityResultLauncher: ActivityResultLauncher<Intent>?,
        request: DeviceActionDetailRouter
    ): PlugSceneResponse<Boolean> {
        // A null index opens ActionDatapointListActivity, and any non-null index, such as 0, opens
        // EditActionDatapointListActivity. Both receive identical arguments, including the index
        // as it stands.
        if (request.index == null) {
            ActionDatapointListActivity.launchActionDatapointList(
                context,
                request.deviceId,
                request.deviceType,
                request.index,
                request.sceneAction,
                activityResultLauncher,
                request.isFromRN
            )
        } else {
            EditActionDatapointListActivity.launchActionDatapointList(
                context,
                request.deviceId,
                request.deviceType,
                request.index,
                request.sceneAction,
                activityResultLauncher,
                request.isFromRN
            )
        }
        return PlugSceneResponse.PROCESSED
    }

    /**
     * This only acts on the DeviceChooseActivity stored in its companion. If none is open, nothing
     * happens, but PROCESSED is still returned.
     */
    override fun finishDeviceChoose(): PlugSceneResponse<Boolean> {
        DeviceChooseActivity.finishForResult()
        return PlugSceneResponse.PROCESSED
    }
}
