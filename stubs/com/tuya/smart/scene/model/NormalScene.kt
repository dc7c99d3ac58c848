// Stand-in for the vendor scene SDK's scene model, with the members the compiled code uses.
package com.tuya.smart.scene.model

import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.edit.PreCondition

class NormalScene(
    var id: String? = null,
    var ownerId: String? = null,
    var name: String? = null,
    var coverIcon: String? = null,
    var displayColor: String? = null,
    var arrowIconUrl: String? = null,
    var conditions: List<SceneCondition>? = null,
    var actions: List<SceneAction>? = null,
    var preConditions: List<PreCondition>? = null,
    var enabled: Boolean = false,
    var boundForPanel: Boolean = false,
    var boundForWiFiPanel: Boolean = false,
    var newLocalScene: Boolean = false,
    var localLinkage: Boolean = false,
    var stickyOnTop: Boolean = false,
    var disableTime: Long = 0,
    var panelType: Int = 0,
    var matchType: Int = 0
) : java.io.Serializable {
    var fullData: Boolean = false
    var outOfWork: Int = 0
    /** False when the scene is not to be kept in the local scene database. */
    var scenarioRule: Boolean? = null

    /** The form the local scene database builds a scene in. */
    constructor(
        matchType: Int, ownerId: String?, id: String?, coverIcon: String?, name: String?, conditions: List<SceneCondition>?,
        displayColor: String?, actions: List<SceneAction>?, isEnabled: Boolean, isBoundForPanel: Boolean, isStickyOnTop: Boolean,
        isBoundForWiFiPanel: Boolean, isNewLocalScene: Boolean, isLocalLinkage: Boolean, arrowIconUrl: String?,
        preConditions: List<PreCondition>?, panelType: Int, disableTime: Long, fullData: Boolean, outOfWork: Int
    ) : this(id, ownerId, name, coverIcon, displayColor, arrowIconUrl, conditions, actions, preConditions, isEnabled,
        isBoundForPanel, isBoundForWiFiPanel, isNewLocalScene, isLocalLinkage, isStickyOnTop, disableTime, panelType, matchType) {
        this.fullData = fullData
        this.outOfWork = outOfWork
    }

    // The is-forms of the flags, as the bundle's repositories name them.
    var isEnabled: Boolean
        get() = enabled
        @JvmName("setIsEnabled") set(value) { enabled = value }
    var isBoundForPanel: Boolean
        get() = boundForPanel
        @JvmName("setIsBoundForPanel") set(value) { boundForPanel = value }
    var isBoundForWiFiPanel: Boolean
        get() = boundForWiFiPanel
        @JvmName("setIsBoundForWiFiPanel") set(value) { boundForWiFiPanel = value }
    var isNewLocalScene: Boolean
        get() = newLocalScene
        @JvmName("setIsNewLocalScene") set(value) { newLocalScene = value }
    var isLocalLinkage: Boolean
        get() = localLinkage
        @JvmName("setIsLocalLinkage") set(value) { localLinkage = value }
    var isStickyOnTop: Boolean
        get() = stickyOnTop
        @JvmName("setIsStickyOnTop") set(value) { stickyOnTop = value }
    var isFullData: Boolean
        get() = fullData
        @JvmName("setIsFullData") set(value) { fullData = value }

    /** Manual when it has no condition but the placeholder (entity type 99); else an automation. */
    fun sceneType(): com.tuya.smart.scene.model.constant.SceneType =
        if (conditions.isNullOrEmpty() || conditions?.size == 1 && conditions?.get(0)?.entityType == 99)
            com.tuya.smart.scene.model.constant.SceneType.SCENE_TYPE_MANUAL
        else com.tuya.smart.scene.model.constant.SceneType.SCENE_TYPE_AUTOMATION
}
