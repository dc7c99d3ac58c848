// Stands in for the vendor scene bundle's action service contract (found by its class name through
// MicroContext): opens the message push, linkage and delay action screens.
package com.tuya.smart.scene.business.service

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.tuya.smart.api.service.MicroService
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.constant.SceneType

abstract class SceneActionService : MicroService() {
    abstract fun launchMessagePushActivity(
        context: Context,
        resultLauncher: ActivityResultLauncher<Intent>? = null,
        checkedList: ArrayList<String>? = null,
        isFromRn: Boolean = false
    )

    abstract fun launchLinkageTypeListActivity(
        context: Context,
        resultLauncher: ActivityResultLauncher<Intent>? = null,
        rnCheckedActionArrayStr: String? = null,
        rnSmartType: SceneType? = null,
        isFromRn: Boolean = false
    )

    abstract fun launchDelayActivity(
        context: Context,
        index: Int? = null,
        resultLauncher: ActivityResultLauncher<Intent>? = null,
        delayAction: SceneAction? = null,
        isFromRn: Boolean = false
    )

    abstract fun launchChooseLinkageActivity(
        context: Context,
        sceneType: SceneType,
        resultLauncher: ActivityResultLauncher<Intent>? = null,
        checkedString: String? = null,
        rnParamsIsEdit: Boolean = false,
        isFromRn: Boolean = false
    )
}
