// Stands in for the vendor scene bundle's mapping between the scene SDK's models and their stored
// forms in the local scene database.
package com.tuya.smart.scene.repository.repository

import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.edit.PreCondition
import com.tuya.smart.scene.model.edit.PreConditionExpr
import com.tuya.smart.scene.repository.db.ActionEntity
import com.tuya.smart.scene.repository.db.ConditionEntity
import com.tuya.smart.scene.repository.db.PreConditionEntity

fun sceneCondition2ConditionEntity(condition: SceneCondition): ConditionEntity = ConditionEntity(
    entityType = condition.entityType,
    condType = condition.condType,
    entityId = condition.entityId,
    entitySubIds = condition.entitySubIds,
    entityName = condition.entityName,
    expr = condition.expr,
    exprDisplay = condition.exprDisplay,
    extraInfo = condition.extraInfo
)

fun conditionEntity2SceneCondition(entity: ConditionEntity): SceneCondition =
    SceneCondition(entity.entityType, entity.condType, entity.expr.orEmpty(), entity.extraInfo).apply {
        entityId = entity.entityId
        entitySubIds = entity.entitySubIds
        entityName = entity.entityName
        exprDisplay = entity.exprDisplay
    }

fun sceneAction2ActionEntity(action: SceneAction): ActionEntity = ActionEntity(
    id = action.id,
    actionExecutor = action.actionExecutor,
    executorProperty = action.executorProperty,
    extraProperty = action.extraProperty,
    entityId = action.entityId,
    actionDisplayNew = action.actionDisplayNew,
    entityName = action.entityName
)

fun actionEntity2SceneAction(entity: ActionEntity): SceneAction =
    SceneAction(entity.actionExecutor, entity.executorProperty.orEmpty()).apply {
        id = entity.id
        extraProperty = entity.extraProperty
        entityId = entity.entityId
        actionDisplayNew = entity.actionDisplayNew
        entityName = entity.entityName
    }

fun preCondition2PreConditionEntity(preCondition: PreCondition): PreConditionEntity = PreConditionEntity(
    id = preCondition.id,
    condType = preCondition.condType,
    timeInterval = preCondition.expr?.timeInterval,
    start = preCondition.expr?.start,
    end = preCondition.expr?.end,
    timeZoneId = preCondition.expr?.timeZoneId,
    loops = preCondition.expr?.loops,
    cityId = preCondition.expr?.cityId,
    cityName = preCondition.expr?.cityName
)

fun preConditionEntity2PreCondition(entity: PreConditionEntity): PreCondition = PreCondition().apply {
    id = entity.id
    condType = entity.condType
    expr = PreConditionExpr().apply {
        timeInterval = entity.timeInterval
        start = entity.start
        end = entity.end
        timeZoneId = entity.timeZoneId
        loops = entity.loops
        cityId = entity.cityId.orEmpty()
        cityName = entity.cityName.orEmpty()
    }
}

/** The stored form of a scene of the home's list, at its place in the list. */
fun com.tuya.smart.scene.model.NormalScene.mapToEntity(index: Int): com.tuya.smart.scene.repository.db.SceneEntity =
    com.tuya.smart.scene.repository.db.SceneEntity(index = index).also {
        it.updateFields(this)
        it.fullData = fullData
        it.outOfWork = outOfWork
    }
