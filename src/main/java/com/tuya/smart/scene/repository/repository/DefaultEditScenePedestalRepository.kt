/*
 * Holds the one scene being edited as a nullable NormalScene in a state flow, and applies edits to
 * its actions and conditions. Most edits copy the current scene into a new NormalScene with one
 * list changed, then publish that new object as the flow value. updateAction, updateCondition and
 * updateActionList also post the result on a conflated event channel. Every edit sets hasChange;
 * only setEditScene(null) clears it.
 */
package com.tuya.smart.scene.repository.repository

import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.constant.automationTypeArray
import com.tuya.smart.scene.model.constant.pushTypeArray
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.pedestal.repo.api.EditScenePedestalRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

@Singleton
internal class DefaultEditScenePedestalRepository @Inject constructor() :
    EditScenePedestalRepository<SceneCondition, SceneAction, NormalScene> {

    /**
     * Starts as null. All edit methods treat a null scene as empty lists, false flags and zero
     * numbers.
     */
    private val _editScene = MutableStateFlow<NormalScene?>(null)
    /**
     * Returns the same flow as editScene, so callers can write it directly; such writes skip
     * hasChange and the name event.
     */
    override val internalEditScene: MutableStateFlow<NormalScene?>
        get() = _editScene

    override val editScene: StateFlow<NormalScene?>
        get() = _editScene

    /**
     * CONFLATED keeps only the latest unread result, so trySend never fails for lack of room and
     * older unread results are dropped.
     */
    private val _updateNameEvent = Channel<Result<NormalScene>>(Channel.CONFLATED)
    /**
     * receiveAsFlow hands each result to one collector only, not to all of them.
     */
    override val nameEvent: Flow<Result<NormalScene>> = _updateNameEvent.receiveAsFlow()

    private var hasChangeValue = false
    override var hasChange: Boolean
        get() = hasChangeValue
        set(value) {
            hasChangeValue = value
        }


    /**
     * Edits the action list of a copy of the current scene. A non-null index other than -1 means
     * replace or append using only the first given action. A null index or -1 means bulk add.
     */
    override fun updateAction(sceneActions: List<SceneAction>, index: Int?) {
        hasChange = true
        val originScene = _editScene.value
        val actions = originScene?.actions?.toMutableList() ?: mutableListOf()
        if (null != index && index != -1) {
            // sceneActions must not be empty here.
            val sceneAction = sceneActions[0]
            // An index that is out of range or negative (for example 5 with three actions, or -2)
            // appends instead of replacing.
            if (index > -1 && actions.isNotEmpty() && actions.size > index) {
                actions[index] = sceneAction
            } else {
                actions.add(sceneAction)
            }
        } else {
            // Only the first matching branch runs. Existing actions are cleared only when every
            // new action belongs to that one group. Example: if every new action is a push type,
            // all existing push-type actions are removed before the new ones are appended. A mixed
            // list matches no branch, so it is appended with nothing removed.
            if (actions.isNotEmpty()) {
                // New actions of a single kind replace the existing actions of that kind
                when {
                    sceneActions.all { pushTypeArray.contains(it.actionExecutor) } -> {
                        actions.removeAll { pushTypeArray.contains(it.actionExecutor) }
                    }

                    sceneActions.all { it.actionExecutor == "ruleTrigger" } -> {
                        actions.removeAll { it.actionExecutor == "ruleTrigger" }
                    }

                    sceneActions.all { it.actionExecutor == "ruleLightTrigger" } -> {
                        actions.removeAll { it.actionExecutor == "ruleLightTrigger" }
                    }

                    sceneActions.all { automationTypeArray.contains(it.actionExecutor) } -> {
                        actions.removeAll { automationTypeArray.contains(it.actionExecutor) }
                    }
                }
            }
            actions.addAll(sceneActions)
        }

        // Builds a new scene rather than changing the old one. Only the fields listed here carry
        // over; any other field keeps what NormalScene() starts with.
        val updateScene = NormalScene().apply {
            conditions = originScene?.conditions
            ownerId = originScene?.ownerId
            id = originScene?.id
            coverIcon = originScene?.coverIcon
            name = originScene?.name
            displayColor = originScene?.displayColor
            this.actions = actions
            enabled = originScene?.enabled ?: false
            boundForPanel = originScene?.boundForPanel ?: false
            boundForWiFiPanel = originScene?.boundForWiFiPanel ?: false
            newLocalScene = originScene?.newLocalScene ?: false
            localLinkage = originScene?.localLinkage ?: false
            stickyOnTop = originScene?.stickyOnTop ?: false
            arrowIconUrl = originScene?.arrowIconUrl
            disableTime = originScene?.disableTime ?: 0
            preConditions = originScene?.preConditions
            panelType = originScene?.panelType ?: 0
            matchType = originScene?.matchType ?: 0
        }

        // The flow value is set before the event is sent, so an event collector that reads
        // editScene sees this scene.
        _editScene.value = updateScene

        _updateNameEvent.trySend(Result.Success(updateScene))
    }

    /**
     * Replaces the condition at index when index points at an existing entry. Otherwise the
     * condition is appended.
     */
    override fun updateCondition(sceneConditions: SceneCondition, index: Int?) {
        hasChange = true
        val originScene = _editScene.value
        val condList = originScene?.conditions?.toMutableList() ?: mutableListOf()
        if (null != index && index > -1 && condList.isNotEmpty()
            && condList.size > index
        ) {
            // The replaced condition's non-null condType overrides the one on the incoming
            // condition. This means a replacement keeps its slot's type.
            val condType = condList[index].condType
            if (condType != null) {
                sceneConditions.condType = condType
            }
            condList[index] = sceneConditions
        } else {
            // Before an entityType 10 condition is appended, the last existing entityType 10
            // condition is removed. At most one is removed per call.
            if (sceneConditions.entityType == 10) {
                val findCond = condList.findLast {
                    it.entityType == 10
                }
                findCond?.let { cond ->
                    condList.remove(cond)
                }
            }
            condList.add(sceneConditions)
        }
        val scene = NormalScene().apply {
            conditions = condList
            ownerId = originScene?.ownerId
            id = originScene?.id
            coverIcon = originScene?.coverIcon
            name = originScene?.name
            displayColor = originScene?.displayColor
            actions = originScene?.actions
            enabled = originScene?.enabled ?: false
            boundForPanel = originScene?.boundForPanel ?: false
            boundForWiFiPanel = originScene?.boundForWiFiPanel ?: false
            newLocalScene = originScene?.newLocalScene ?: false
            localLinkage = originScene?.localLinkage ?: false
            stickyOnTop = originScene?.stickyOnTop ?: false
            arrowIconUrl = originScene?.arrowIconUrl
            disableTime = originScene?.disableTime ?: 0
            preConditions = originScene?.preConditions
            panelType = originScene?.panelType ?: 0
            matchType = originScene?.matchType ?: 0
        }

        _editScene.value = scene
        _updateNameEvent.trySend(Result.Success(scene))
    }

    /**
     * Removes the first action equal to the given one. If none matches, the scene and flow stay
     * untouched but hasChange is still set. No event is sent.
     */
    override fun removeAction(action: SceneAction) {
        hasChange = true
        val originScene = _editScene.value
        val actList = originScene?.actions?.toMutableList() ?: mutableListOf()
        val isRemoveAction = actList.remove(action)
        if (isRemoveAction) {
            val scene = NormalScene().apply {
                conditions = originScene?.conditions
                ownerId = originScene?.ownerId
                id = originScene?.id
                coverIcon = originScene?.coverIcon
                name = originScene?.name
                displayColor = originScene?.displayColor
                actions = actList
                enabled = originScene?.enabled ?: false
                boundForPanel = originScene?.boundForPanel ?: false
                boundForWiFiPanel = originScene?.boundForWiFiPanel ?: false
                newLocalScene = originScene?.newLocalScene ?: false
                localLinkage = originScene?.localLinkage ?: false
                stickyOnTop = originScene?.stickyOnTop ?: false
                arrowIconUrl = originScene?.arrowIconUrl
                disableTime = originScene?.disableTime ?: 0
                preConditions = originScene?.preConditions
                panelType = originScene?.panelType ?: 0
                matchType = originScene?.matchType ?: 0
            }

            _editScene.value = scene
        }
    }

    /**
     * Assigns the list onto the scene object already in the flow, without a new object. editScene
     * therefore emits nothing and no event is sent. With no scene, or an empty list, only
     * hasChange changes.
     */
    override fun sortAction(sortActions: List<SceneAction>) {
        hasChange = true
        if (sortActions.isNotEmpty()) {
            _editScene.value?.actions = sortActions
        }
    }

    /**
     * Same pattern as removeAction, applied to conditions.
     */
    override fun removeCondition(condition: SceneCondition) {
        hasChange = true
        val originScene = _editScene.value
        val condList = originScene?.conditions?.toMutableList() ?: mutableListOf()
        val isRemoveCond = condList.remove(condition)
        if (isRemoveCond) {
            val scene = NormalScene().apply {
                conditions = condList

                ownerId = originScene?.ownerId
                id = originScene?.id
                coverIcon = originScene?.coverIcon
                name = originScene?.name
                displayColor = originScene?.displayColor
                actions = originScene?.actions
                enabled = originScene?.enabled ?: false
                boundForPanel = originScene?.boundForPanel ?: false
                boundForWiFiPanel = originScene?.boundForWiFiPanel ?: false
                newLocalScene = originScene?.newLocalScene ?: false
                localLinkage = originScene?.localLinkage ?: false
                stickyOnTop = originScene?.stickyOnTop ?: false
                arrowIconUrl = originScene?.arrowIconUrl
                disableTime = originScene?.disableTime ?: 0
                preConditions = originScene?.preConditions
                panelType = originScene?.panelType ?: 0
                matchType = originScene?.matchType ?: 0
            }

            _editScene.value = scene
        }
    }

    /**
     * Replaces the whole action list with the given one, with no grouping or index logic, then
     * sends the event like updateAction.
     */
    override fun updateActionList(sceneActions: List<SceneAction>) {
        hasChange = true
        val originScene = _editScene.value
        val updateScene = NormalScene().apply {
            conditions = originScene?.conditions
            ownerId = originScene?.ownerId
            id = originScene?.id
            coverIcon = originScene?.coverIcon
            name = originScene?.name
            displayColor = originScene?.displayColor
            actions = sceneActions
            enabled = originScene?.enabled ?: false
            boundForPanel = originScene?.boundForPanel ?: false
            boundForWiFiPanel = originScene?.boundForWiFiPanel ?: false
            newLocalScene = originScene?.newLocalScene ?: false
            localLinkage = originScene?.localLinkage ?: false
            stickyOnTop = originScene?.stickyOnTop ?: false
            arrowIconUrl = originScene?.arrowIconUrl
            disableTime = originScene?.disableTime ?: 0
            preConditions = originScene?.preConditions
            panelType = originScene?.panelType ?: 0
            matchType = originScene?.matchType ?: 0
        }

        _editScene.value = updateScene

        _updateNameEvent.trySend(Result.Success(updateScene))
    }

    /**
     * Sets the scene without marking a change or sending an event. A non-null scene leaves
     * hasChange as it was.
     */
    override fun setEditScene(normalScene: NormalScene?) {
        // Clearing the edited scene also resets the change flag
        if (normalScene == null) {
            hasChange = false
        }
        _editScene.value = normalScene
    }
}
