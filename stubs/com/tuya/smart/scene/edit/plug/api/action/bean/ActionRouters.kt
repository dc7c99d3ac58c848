// Stand-in for the vendor scene plug API's action beans: what each action screen is opened with,
// and one entry of the linkage type list.
package com.tuya.smart.scene.edit.plug.api.action.bean

import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.constant.SceneType

class LinkageTypeListRouter(
    val rnCheckedActionArrayStr: String? = null,
    val rnSmartType: SceneType? = null,
    val isFromRn: Boolean = false
)

/** checkedList: the push kinds already on the scene. */
class MessagePushRouter(val checkedList: ArrayList<String>? = null, val isFromRn: Boolean = false)

class DelayActionRouter(val index: Int? = null, val delayAction: SceneAction? = null, val isFromRn: Boolean = false)

class ChooseActionRouter(
    val sceneType: SceneType,
    val checkedString: String? = null,
    val needClearRNCallbackOnBacking: Boolean = false,
    val isFromRn: Boolean = false
)

class ExternalLinkageRouter(val type: String?, val index: Int? = null, val isFromRn: Boolean = false)

class ExternalSceneActionRouter(val actionExecutor: String?, val index: Int? = null, val isFromRn: Boolean = false)

class ActionLinkeageBean(val name: String, val number: Int, val enable: Boolean, val type: String)
