/*
 * Holds a scene as a mutable database row and converts it to and from the NormalScene model.
 * Nested condition, action and precondition lists go through the repository converter functions.
 * mapToNormalScene reads the row out, updateFields overwrites it in place from a model, and
 * sceneType classifies the row by its stored conditions.
 */
package com.tuya.smart.scene.repository.db

import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.constant.ConditionMatch
import com.tuya.smart.scene.model.constant.PanelType
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.repository.repository.actionEntity2SceneAction
import com.tuya.smart.scene.repository.repository.conditionEntity2SceneCondition
import com.tuya.smart.scene.repository.repository.preConditionEntity2PreCondition
import com.tuya.smart.scene.repository.repository.preCondition2PreConditionEntity
import com.tuya.smart.scene.repository.repository.sceneAction2ActionEntity
import com.tuya.smart.scene.repository.repository.sceneCondition2ConditionEntity

/**
 * Every property has a default, so an empty row can be built first and then filled through
 * updateFields.
 */
data class SceneEntity constructor(

    var rowid: Int = 0,
    var matchType: Int = ConditionMatch.MATCH_TYPE_OR.type,
    var ownerId: String? = null,
    var sceneId: String? = null,
    var coverIcon: String? = null,
    var name: String? = null,
    var conditions: List<ConditionEntity>? = null,
    var displayColor: String? = null,
    var actions: List<ActionEntity>? = null,
    var enabled: Boolean = false,
    var boundForPanel: Boolean = false,
    var stickyOnTop: Boolean = false,
    var boundForWiFiPanel: Boolean = false,
    var newLocalScene: Boolean = false,
    var localLinkage: Boolean = false,
    var arrowIconUrl: String? = null,
    var preConditions: List<PreConditionEntity>? = null,
    var panelType: Int = PanelType.NOT_ALL_DEVICES.ordinal,
    var disableTime: Long = 0,
    // 真正的未裁剪完整的数据
    var fullData: Boolean = false,
    // 智能的顺序
    var index: Int = 0,
    var outOfWork: Int = 0

    ) {

    /**
     * A null list stays null in the result rather than becoming empty, and rowid and index are not
     * passed on.
     */
    fun mapToNormalScene(): NormalScene {
        return NormalScene(
            matchType = matchType,
            ownerId = ownerId,
            id = sceneId,
            coverIcon = coverIcon,
            name = name,
            conditions = conditions?.map { conditionEntity2SceneCondition(it) },
            displayColor = displayColor,
            actions = actions?.map { actionEntity2SceneAction(it) },
            isEnabled = enabled,
            isBoundForPanel = boundForPanel,
            isStickyOnTop = stickyOnTop,
            isBoundForWiFiPanel = boundForWiFiPanel,
            isNewLocalScene = newLocalScene,
            isLocalLinkage = localLinkage,
            arrowIconUrl = arrowIconUrl,
            preConditions = preConditions?.map { preConditionEntity2PreCondition(it) },
            panelType = panelType,
            disableTime = disableTime,
            fullData = fullData,
            outOfWork = outOfWork
        )
    }

    /**
     * Only fields that exist on the model are copied, so rowid, index and outOfWork keep their
     * current values across an update.
     */
    fun updateFields(normalScene: NormalScene) {
        matchType = normalScene.matchType
        ownerId = normalScene.ownerId
        sceneId = normalScene.id
        coverIcon = normalScene.coverIcon
        name = normalScene.name
        // Null elements in the model's list are dropped before conversion, so the stored list can
        // be shorter than the source list.
        conditions = normalScene.conditions?.filterNotNull()?.map { sceneCondition2ConditionEntity(it) }
        displayColor = normalScene.displayColor
        actions = normalScene.actions?.filterNotNull()?.map { sceneAction2ActionEntity(it) }
        enabled = normalScene.isEnabled
        boundForPanel = normalScene.isBoundForPanel
        stickyOnTop = normalScene.isStickyOnTop
        boundForWiFiPanel = normalScene.isBoundForWiFiPanel
        newLocalScene = normalScene.isNewLocalScene
        localLinkage = normalScene.isLocalLinkage
        arrowIconUrl = normalScene.arrowIconUrl
        preConditions = normalScene.preConditions?.filterNotNull()?.map { preCondition2PreConditionEntity(it) }
        panelType = normalScene.panelType
        disableTime = normalScene.disableTime
        // This is set every time, whatever the model says, so a row written from a model is always
        // marked as holding full data.
        fullData = true
    }

    fun sceneType(): SceneType {
        // Elvis binds tighter than ==, so a null list counts as size 0. Null or empty conditions
        // give manual. A single condition with entityType 99 also gives manual. Two conditions, or
        // one condition of any other type, give automation.
        return if (conditions?.size?: 0  == 0 || conditions?.size?: 0 == 1 &&conditions?.get(0)?.entityType == 99) {
            SceneType.SCENE_TYPE_MANUAL
        } else {
            SceneType.SCENE_TYPE_AUTOMATION
        }
    }

}
