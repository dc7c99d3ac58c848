/*
 * Handles an edit-condition change where only entity type 99 does anything: it emits a regenerated
 * action list, then stores a new condition of that type paired with null.
 */
package com.tuya.smart.scene.construct.detail

import com.tuya.smart.scene.business.extensions.generateConstructActionList
import com.tuya.smart.scene.model.condition.SceneCondition

internal suspend fun NormalSceneDetailViewModel.updateEditCondition(
    conditionType: Int
) {
    when (conditionType) {
        99 -> {
            _actionItemList.emit(generateConstructActionList(true))
            val condition = SceneCondition().apply {
                entityType = conditionType
            }
            updateEditConditionUseCase.invoke(condition to null)
        }
    }
}
