// Stands in for the vendor scene bundle's action service (absent from the repo): hands each launch
// to the action router, the one another bundle registers or else the bundle's default one.
package com.tuya.smart.scene.action.service

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.tuya.smart.scene.action.aircaft.DefaultPlugSceneActionRouterServiceImpl
import com.tuya.smart.scene.business.service.SceneActionService
import com.tuya.smart.scene.edit.plug.api.action.AbsPlugSceneActionRouterService
import com.tuya.smart.scene.edit.plug.api.action.IPlugSceneActionRouter
import com.tuya.smart.scene.edit.plug.api.action.bean.ChooseActionRouter
import com.tuya.smart.scene.edit.plug.api.action.bean.DelayActionRouter
import com.tuya.smart.scene.edit.plug.api.action.bean.LinkageTypeListRouter
import com.tuya.smart.scene.edit.plug.api.action.bean.MessagePushRouter
import com.tuya.smart.scene.edit.plug.api.servicehook.MicroServiceHelper
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.constant.SceneType

class SceneActionServiceImpl : SceneActionService() {
    private val router by lazy {
        MicroServiceHelper.create(AbsPlugSceneActionRouterService::class.java)
            .setDefaultServiceImpl(DefaultPlugSceneActionRouterServiceImpl::class.java)
            .getService(IPlugSceneActionRouter::class.java)
    }

    override fun launchMessagePushActivity(context: Context, resultLauncher: ActivityResultLauncher<Intent>?, checkedList: ArrayList<String>?, isFromRn: Boolean) {
        router.launchMessagePushActivity(context, resultLauncher, MessagePushRouter(checkedList, isFromRn))
    }

    override fun launchLinkageTypeListActivity(context: Context, resultLauncher: ActivityResultLauncher<Intent>?, rnCheckedActionArrayStr: String?, rnSmartType: SceneType?, isFromRn: Boolean) {
        router.launchLinkageTypeListActivity(context, resultLauncher, LinkageTypeListRouter(rnCheckedActionArrayStr, rnSmartType, isFromRn))
    }

    override fun launchDelayActivity(context: Context, index: Int?, resultLauncher: ActivityResultLauncher<Intent>?, delayAction: SceneAction?, isFromRn: Boolean) {
        router.launchDelayActivity(context, resultLauncher, DelayActionRouter(index, delayAction, isFromRn))
    }

    override fun launchChooseLinkageActivity(context: Context, sceneType: SceneType, resultLauncher: ActivityResultLauncher<Intent>?, checkedString: String?, rnParamsIsEdit: Boolean, isFromRn: Boolean) {
        router.launchChooseLinkageActivity(context, resultLauncher, ChooseActionRouter(sceneType, checkedString, rnParamsIsEdit, isFromRn))
    }
}
