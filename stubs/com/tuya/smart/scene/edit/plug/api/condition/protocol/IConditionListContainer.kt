// Stand-in for the vendor scene SDK's plug-in container of extra condition kinds.
package com.tuya.smart.scene.edit.plug.api.condition.protocol

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.tuya.smart.scene.edit.plug.api.condition.bean.ExternalSceneConditionRouter
import com.tuya.smart.scene.model.condition.ConditionItem

interface IConditionListContainer {
    fun launchExternalSceneConditionActivity(context: Context, resultLauncher: ActivityResultLauncher<Intent>? = null, router: ExternalSceneConditionRouter)

    /** The editor's condition kinds as the plug-in offers them (null: the editor's own). */
    fun getSceneConditionList(list: List<ConditionItem>): List<ConditionItem>? = null
}
