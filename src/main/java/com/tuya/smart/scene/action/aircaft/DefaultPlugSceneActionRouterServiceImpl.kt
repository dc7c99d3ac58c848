/*
 * Implements the plug scene action router by forwarding each launch request to the matching
 * activity's static launcher, unpacking the fields of the router bean into that launcher's
 * arguments. Every method starts its screen and then returns PlugSceneResponse.PROCESSED at once,
 * so the response does not carry the user's choice. Any result comes back through the supplied
 * ActivityResultLauncher when one is given.
 */
package com.tuya.smart.scene.action.aircaft

import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import com.tuya.smart.scene.action.delay.DelayActivity
import com.tuya.smart.scene.action.linkage.ChooseLinkageActivity
import com.tuya.smart.scene.action.linkage.LinkageTypeListActivity
import com.tuya.smart.scene.action.push.MessagePushActivity
import com.tuya.smart.scene.edit.plug.api.action.DefaultPlugSceneActionRouterService
import com.tuya.smart.scene.edit.plug.api.action.IPlugSceneActionRouter
import com.tuya.smart.scene.edit.plug.api.action.bean.ChooseActionRouter
import com.tuya.smart.scene.edit.plug.api.action.bean.DelayActionRouter
import com.tuya.smart.scene.edit.plug.api.action.bean.LinkageTypeListRouter
import com.tuya.smart.scene.edit.plug.api.action.bean.MessagePushRouter
import com.tuya.smart.scene.edit.plug.api.servicehook.PlugSceneResponse

/**
 * @description: 默认的创建/编辑动作路由实现
 */
internal class DefaultPlugSceneActionRouterServiceImpl : DefaultPlugSceneActionRouterService(),
    IPlugSceneActionRouter {

    override fun launchLinkageTypeListActivity(
        context: Context,
        resultLauncher: ActivityResultLauncher<Intent>?,
        param: LinkageTypeListRouter,
    ): PlugSceneResponse<Boolean> {
        LinkageTypeListActivity.launchLinkAgeTypeList(
            context,
            resultLauncher,
            param.rnCheckedActionArrayStr,
            param.rnSmartType,
            param.isFromRn,
        )
        // PROCESSED only reports that the screen was started, not what the user selected there.
        return PlugSceneResponse.PROCESSED
    }


    override fun launchMessagePushActivity(
        context: Context,
        resultLauncher: ActivityResultLauncher<Intent>?,
        param: MessagePushRouter,
    ): PlugSceneResponse<Boolean> {
        MessagePushActivity.launchMessagePush(
            context,
            resultLauncher,
            param.checkedList,
            param.isFromRn,
        )
        return PlugSceneResponse.PROCESSED
    }

    override fun launchDelayActivity(
        context: Context,
        resultLauncher: ActivityResultLauncher<Intent>?,
        param: DelayActionRouter,
    ): PlugSceneResponse<Boolean> {
        // The arguments are passed by position, so index comes before resultLauncher here, as in
        // the DelayActivity.launchDelay signature.
        DelayActivity.launchDelay(
            context,
            param.index,
            resultLauncher,
            param.delayAction,
            param.isFromRn,
        )
        return PlugSceneResponse.PROCESSED
    }

    override fun launchChooseLinkageActivity(
        context: Context,
        resultLauncher: ActivityResultLauncher<Intent>?,
        param: ChooseActionRouter,
    ): PlugSceneResponse<Boolean> {
        // sceneType is passed before the launcher, and the two flags follow checkedString; all are
        // positional, so this order must match launchChooseLinkage's parameter list.
        ChooseLinkageActivity.launchChooseLinkage(
            context,
            param.sceneType,
            resultLauncher,
            param.checkedString,
            param.needClearRNCallbackOnBacking,
            param.isFromRn,
        )
        return PlugSceneResponse.PROCESSED
    }

}
