/*
 * A scene-detail view model that checks device-executed actions before a scene is saved or deleted
 * in the cloud. saveScene and deleteScene work out which actions to add or remove. They keep them
 * in addActionList and deleteActionList, send them to the validation use case, and
 * solveValidateResult turns the reply into success and failure lists in validSceneResult. The user
 * then calls confirmValidateResult, which saves, deletes, or trims the scene and saves, or calls
 * retryValidateScene, which resends only the actions that have not yet succeeded. putParam should
 * run first, because every validation request reads withoutParam.
 */
package com.tuya.smart.scene.construct.detail

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.business.extensions.isOnlyServerExecute
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.domain.DeleteSceneUseCase
import com.tuya.smart.scene.core.domain.action.LoadSupportAction
import com.tuya.smart.scene.core.domain.condition.LoadConditionAllUseCase
import com.tuya.smart.scene.core.domain.condition.LoadConditionItemUseCase
import com.tuya.smart.scene.core.domain.device.InitDevGroupBuilderUseCase
import com.tuya.smart.scene.core.domain.device.ValidateSceneUseCase
import com.tuya.smart.scene.core.domain.device.ValidateSceneWithoutGatewayParam
import com.tuya.smart.scene.core.domain.device.ValidateSceneWithoutGatewayResult
import com.tuya.smart.scene.core.domain.device.ValidateSceneWithoutGatewayUseCase
import com.tuya.smart.scene.core.domain.edit.ClearEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.LoadSceneChangeUseCase
import com.tuya.smart.scene.core.domain.edit.LoadSceneDetailFromNetParam
import com.tuya.smart.scene.core.domain.edit.LoadSceneDetailFromNetUseCase
import com.tuya.smart.scene.core.domain.edit.LoadSceneDetailUseCase
import com.tuya.smart.scene.core.domain.edit.NameUpdateEventUserCase
import com.tuya.smart.scene.core.domain.edit.RemoveActionUseCase
import com.tuya.smart.scene.core.domain.edit.RemoveConditionUseCase
import com.tuya.smart.scene.core.domain.edit.SaveEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.SortActionsUseCase
import com.tuya.smart.scene.core.domain.edit.UpdateEditConditionUseCase
import com.tuya.smart.scene.core.domain.edit.UpdateEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.UpdateSceneExtConditionUseCase
import com.tuya.smart.scene.core.domain.extension.GenerateIconStyleUseCase
import com.tuya.smart.scene.core.domain.extension.LoadIconStyleUseCase
import com.tuya.smart.scene.core.domain.home.DeleteDbSceneUseCase
import com.tuya.smart.scene.core.domain.home.LoadSimpleSceneUseCase
import com.tuya.smart.scene.core.domain.home.SwitchAutomationUseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.constant.createSceneType.ValidateSceneActionEnum.ACTION_CREATE_SCENE
import com.tuya.smart.scene.model.constant.createSceneType.ValidateSceneActionEnum.ACTION_DELETE_SCENE
import com.tuya.smart.scene.model.constant.createSceneType.ValidateSceneActionEnum.ACTION_EDIT_SCENE
import com.tuya.smart.scene.model.constant.createSceneType.ValidateSceneResultBean
import com.tuya.smart.scene.model.constant.createSceneType.ValidateSceneResultItemBean
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.model.result.getData
import com.tuya.smart.scene.model.result.getSucceeded
import com.tuya.smart.scene.model.rn.RNCallbackActionEnum
import com.tuya.smart.scene.model.rn.WithoutGatewayCallbackSuccessBean
import com.tuya.smart.scene.model.rn.WithoutGatewayParamBean
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Most use cases go straight to NormalSceneDetailViewModel; this class keeps its own references
 * only to the group-builder, validation, network-detail and database-delete use cases.
 */
class WithoutGatewaySceneDetailViewModel @Inject constructor(
    loadEditScene: LoadEditSceneUseCase,
    updateEditScene: UpdateEditSceneUseCase,
    clearEditScene: ClearEditSceneUseCase,
    loadSceneDetail: LoadSceneDetailUseCase,
    nameUpdate: NameUpdateEventUserCase,
    loadConditionAll: LoadConditionAllUseCase,
    saveEditScene: SaveEditSceneUseCase,
    deleteScene: DeleteSceneUseCase,
    loadSimpleScene: LoadSimpleSceneUseCase,
    updateEditCondition: UpdateEditConditionUseCase,
    loadConditionItem: LoadConditionItemUseCase,
    updateSceneExtCondition: UpdateSceneExtConditionUseCase,
    generateIconStyle: GenerateIconStyleUseCase,
    switchAutomation: SwitchAutomationUseCase,
    removeCondition: RemoveConditionUseCase,
    removeAction: RemoveActionUseCase,
    sortActions: SortActionsUseCase,
    loadSceneChange: LoadSceneChangeUseCase,
    loadIconStyle: LoadIconStyleUseCase,
    validateUseCase: ValidateSceneUseCase,
    private val initDevGroupBuilderUseCase: InitDevGroupBuilderUseCase,
    val validateSceneWithoutGatewayUseCase: ValidateSceneWithoutGatewayUseCase,
    val loadSupportActionUseCase: LoadSupportAction,
    private val loadSceneDetailFromNetUseCase: LoadSceneDetailFromNetUseCase,
    private val deleteDbSceneUseCase: DeleteDbSceneUseCase,
) : NormalSceneDetailViewModel(
    loadEditScene,
    updateEditScene,
    clearEditScene,
    loadSceneDetail,
    nameUpdate,
    loadConditionAll,
    saveEditScene,
    deleteScene,
    loadSimpleScene,
    updateEditCondition,
    loadConditionItem,
    updateSceneExtCondition,
    generateIconStyle,
    switchAutomation,
    removeCondition,
    removeAction,
    sortActions,
    loadSceneChange,
    loadIconStyle,
    validateUseCase,
    loadSupportActionUseCase,

) {
    // Actions sent as additions in the current validation round; cleared when saveScene or
    // deleteScene starts, and shrunk by retryValidateScene as they succeed.
    private val addActionList: MutableList<SceneAction> = ArrayList()
    // Actions sent as removals in the current validation round, managed in the same way as
    // addActionList.
    private val deleteActionList: MutableList<SceneAction> = ArrayList()
    // Set only by putParam; while it is null, validation requests carry "" as localId and -1 as
    // id, and the callback bean carries nulls.
    var withoutParam: WithoutGatewayParamBean? = null
    // The cast throws ClassCastException if the parameter is any other Serializable type.
    override fun putParam(param: Serializable) {
        withoutParam = param as WithoutGatewayParamBean
        initGroupBuilder()
    }

    // Any existing conditions are replaced by a single new condition whose entityType is 99.
    override fun initCreateNormalScene(normalScene: NormalScene) {
        val sceneCondition = SceneCondition()
        sceneCondition.entityType = 99
        normalScene.conditions = listOf(sceneCondition)
    }

    // Runs asynchronously and does nothing when withoutParam has not been set.
    private fun initGroupBuilder() {
        withoutParam?.let {
            viewModelScope.launch {
                initDevGroupBuilderUseCase.invoke(
                    it
                )
            }
        }
    }

    // An empty or null id is handed to the parent. Otherwise the scene is fetched from the
    // network, stored as the edit scene, and the edit-scene flow is then collected into
    // _sceneDetail for as long as the coroutine lives.
    override fun loadSceneDetail(sceneId: String?) {
        if (sceneId.isNullOrEmpty()) {
            super.loadSceneDetail(sceneId)
            return
        }
        viewModelScope.launch {
            val scene =
                loadSceneDetailFromNetUseCase.invoke(LoadSceneDetailFromNetParam(RelationUtil.relationId, sceneId)).getData()
            // If the network returns no scene, the flow is still collected, so whatever edit scene
            // already exists is shown.
            scene?.let {
                initEditNormalScene(it)
                updateEditSceneUseCase.invoke(it)
            }
            loadEditSceneUseCase.invoke(Unit).collectLatest {
                _sceneDetail.emit(it.getData())
            }
        }
    }

    // Left empty, so the call inside loadSceneDetail has no effect in this class.
    override fun initEditNormalScene(normalScene: NormalScene) {
    }

    override fun saveScene() {
        addActionList.clear()
        deleteActionList.clear()
        if (isValidSceneResultInitialized()) {
            // solveValidateResult adds the previous successTasks to the new ones, so stale
            // successes from an earlier save would leak into this round without this reset.
            validSceneResult.successTasks = null
        }
        viewModelScope.launch {
            val scene = _sceneDetail.value ?: return@launch
            // Keeps every action that is not server-only; the !! throws if the scene has no action
            // list.
            val withoutGatewayActions =
                scene.actions!!.filter {
                    return@filter !it.actionExecutor.isOnlyServerExecute()
                }
            // A new scene with no device-executed actions has nothing to validate, so it goes
            // straight to the cloud.
            if (withoutGatewayActions.isEmpty() && scene.id.isNullOrEmpty()) {
                saveSceneToCloud()
                return@launch
            }
            // A new scene has nothing stored to compare against, so every device-executed action
            // is sent as an addition and nothing as a removal.
            if (scene.id.isNullOrEmpty()) {
                showValidatingDialog(ACTION_CREATE_SCENE, scene.name)
                addActionList.addAll(withoutGatewayActions)
                solveValidateResult(
                    validateSceneWithoutGatewayUseCase.invoke(
                        ValidateSceneWithoutGatewayParam(
                            addActionList,
                            null,
                            withoutParam?.localId ?: "",
                            withoutParam?.id ?: -1,
                            ACTION_CREATE_SCENE
                        )
                    )
                )
                return@launch
            }

            // Edit path: compares against the stored copy of the scene; if no stored scene is
            // found, the coroutine ends without validating or saving.
            val localSceneActions =
                loadSimpleSceneUseCase.invoke(RelationUtil.relationId to scene.id).getData()?.actions?.filter {
                    !it.actionExecutor.isOnlyServerExecute()
                } ?: return@launch

            //需要删除的
            localSceneActions.forEach {
                // A stored action is removed when no current action shares its entityId, e.g.
                // stored entities A and B with only A left means B's action goes to
                // deleteActionList.
                if (withoutGatewayActions.firstOrNull {may->
                    return@firstOrNull may.entityId ==it.entityId
                    }==null) {
                    deleteActionList.add(it)
                }
            }

            //需要执行添加操作的
            val addUseActionDataId = mutableListOf<String?>()
            //本地动作中已被移除的
            if (localSceneActions.isNotEmpty()) {
                // Each stored action whose id is gone from the current list marks its entityId.
                // This yields additions only if some current action targets the same entity, for
                // example a replacement action on that entity.
                localSceneActions.forEach { localAction ->
                    withoutGatewayActions.firstOrNull { may ->
                        return@firstOrNull may.id.equals(localAction.id)
                    } ?: let {
                        if (!addUseActionDataId.contains(localAction.entityId)) {
                            addUseActionDataId.add(localAction.entityId)
                        }
                    }
                }
            }

            // Every current action on an entity not yet marked is checked here: a new action (no
            // id) marks its entity; an existing one marks it unless a stored action with the same
            // id has an identical executorProperty map.
            withoutGatewayActions.forEach { action ->
                val actionEntityId = action.entityId
                if (!addUseActionDataId.contains(actionEntityId)) {
                    if (action.id.isNullOrEmpty()) {
                        addUseActionDataId.add(actionEntityId)
                        return@forEach
                    }
                    var containsLocalAction = false
                    for (localAction in localSceneActions) {
                        if (localAction.id == action.id) {
                            if (action.executorProperty.size == localAction.executorProperty.size) {
                                // Despite its name, isChange stays true only when the maps match
                                // entry for entry; e.g. stored {power:true} vs current
                                // {power:false} sets it false, so the entity is marked.
                                var isChange = true
                                action.executorProperty.forEach { actionProperty ->
                                    if (!localAction.executorProperty.containsKey(actionProperty.key) ||
                                        localAction.executorProperty[actionProperty.key] != actionProperty.value
                                    ) {
                                        isChange = false
                                    }
                                }
                                if (isChange) {
                                    containsLocalAction = true
                                    break
                                }
                            }
                        }
                    }
                    if (!containsLocalAction) {
                        addUseActionDataId.add(actionEntityId)
                    }
                }
            }

            // Every current action on a marked entity is sent, so all actions on that device are
            // revalidated together even if only one of them changed.
            addUseActionDataId.forEach { dataEntityId ->
                withoutGatewayActions.forEach { action ->
                    if (action.entityId == dataEntityId) {
                        addActionList.add(action)
                    }
                }
            }

            // When nothing was added or removed, no validation is needed.
            if (addActionList.isEmpty() && deleteActionList.isEmpty()) {
                saveSceneToCloud()
                return@launch
            }
            showValidatingDialog(ACTION_EDIT_SCENE, scene.name)
            solveValidateResult(
                validateSceneWithoutGatewayUseCase.invoke(
                    ValidateSceneWithoutGatewayParam(
                        addActionList, deleteActionList, withoutParam?.localId ?: "", withoutParam?.id
                            ?: -1, ACTION_EDIT_SCENE
                    )
                )
            )
        }
    }

    // Sets scenarioRule to false before saving and emits the use-case result to _saveResult for
    // observers.
    override fun saveSceneToCloud() {
        viewModelScope.launch {
            val scene = _sceneDetail.value ?: return@launch
            scene.scenarioRule = false
            _saveResult.emit(
                saveEditSceneUseCase.invoke(
                    Triple(
                        false, RelationUtil.relationId, scene
                    )
                )
            )
        }
    }

    // Hides the progress dialog first. A failed call, missing data, or a reply whose success and
    // failure maps are both empty shows the error dialog with false and leaves validSceneResult
    // unchanged.
    private fun solveValidateResult(result: Result<ValidateSceneWithoutGatewayResult>) {
        hideValidatingDialog()
        val sucDetailMap = result.getData()?.sucDevIdMap
        val failDevMap = result.getData()?.failDevIdMap
        if (!result.getSucceeded() || result.getData() == null ||
            (sucDetailMap.isNullOrEmpty() && failDevMap.isNullOrEmpty())
        ) {
            _showValidateResultDialog.trySend(Pair(false, "exception error"))
            return
        }
        val successTasks: MutableList<ValidateSceneResultItemBean> = ArrayList()
        val failTasks: MutableList<ValidateSceneResultItemBean> = ArrayList()
        // Map keys are matched against entityId in both lists; an entity present in both lists
        // produces two items, one for each action.
        sucDetailMap?.forEach {
            addActionList.forEach { action->
                if(TextUtils.equals(action.entityId,it.key)){
                    successTasks.add(ValidateSceneResultItemBean(action, true, it.value))
                }
            }
            deleteActionList.forEach { action->
                if(TextUtils.equals(action.entityId,it.key)){
                    successTasks.add(ValidateSceneResultItemBean(action, true, it.value))
                }
            }
        }
        failDevMap?.forEach {
            addActionList.forEach { action->
                if(TextUtils.equals(action.entityId,it.key)){
                    failTasks.add(ValidateSceneResultItemBean(action, false, it.value))
                }
            }
            deleteActionList.forEach { action->
                if(TextUtils.equals(action.entityId,it.key)){
                    failTasks.add(ValidateSceneResultItemBean(action, false, it.value))
                }
            }
        }
        // On a retry this carries earlier successes forward, so the final result covers every
        // round since saveScene or deleteScene last reset it.
        if (isValidSceneResultInitialized()) {
            validSceneResult.successTasks?.let {
                successTasks += it
            }
        }
        // The action type comes from the validation reply, and the confirm, retry and reset steps
        // branch on it.
        validSceneResult = ValidateSceneResultBean(successTasks, failTasks, result.getData()!!.actionType)
        _showValidateResultDialog.trySend(Pair(true, null))

    }

    // All succeeded: delete or save according to the action type. Mixed outcome: trim the scene to
    // what actually took effect, then save. If nothing succeeded, nothing happens here.
    override fun confirmValidateResult() {
        if (!validSceneResult.successTasks.isNullOrEmpty() && validSceneResult.failTasks.isNullOrEmpty()) {
            if (validSceneResult.actionType == ACTION_DELETE_SCENE) {
                deleteSceneToCloud()
            } else {
                saveSceneToCloud()
            }
        } else if (!validSceneResult.successTasks.isNullOrEmpty() && !validSceneResult.failTasks.isNullOrEmpty()) {
            // resetCurEditScene suspends to read the stored scene, so it runs in a coroutine and
            // must finish before the save reads _sceneDetail.
            viewModelScope.launch {
                resetCurEditScene()
                saveSceneToCloud()
            }
        }
    }

    // Already-successful actions are removed by equality from both lists, so only failed or
    // unanswered ones are resent; the dialog gets an empty title here.
    override fun retryValidateScene() {
        viewModelScope.launch {
            showValidatingDialog(validSceneResult.actionType, "")
            validSceneResult.successTasks?.forEach {
                addActionList.remove(it.sceneAction)
                deleteActionList.remove(it.sceneAction)
            }
            solveValidateResult(
                validateSceneWithoutGatewayUseCase.invoke(
                    ValidateSceneWithoutGatewayParam(
                        addActionList,
                        deleteActionList,
                        withoutParam?.localId ?: "",
                        withoutParam?.id ?: -1,
                        validSceneResult.actionType
                    )
                )
            )
        }
    }

    // Makes _sceneDetail reflect only the changes the devices accepted, depending on which kind of
    // request was validated.
    private suspend fun resetCurEditScene() {
        val actionState = validSceneResult.actionType
        val successActions = validSceneResult.successTasks?.map { it.sceneAction }
        val failActions = validSceneResult.failTasks?.map { it.sceneAction }
        val curScene = _sceneDetail.value
        when (actionState) {
            // For a deletion, the scene keeps only the actions whose removal failed.
            ACTION_DELETE_SCENE -> {
                curScene?.actions = failActions
                _sceneDetail.emit(curScene)
            }
            // For a creation, actions that failed are dropped from the scene; the loop skips them
            // when the scene has no action list.
            ACTION_CREATE_SCENE -> {
                failActions?.forEach { failAction ->
                    curScene?.actions ?: return@forEach
                    curScene.actions!!.remove(failAction)
                }
                _sceneDetail.emit(curScene)
            }

            // For an edit, a failed new action is dropped, a failed changed action is put back to
            // its stored version, and a failed removal is added back to the scene.
            ACTION_EDIT_SCENE -> {
                val curId = curScene?.id ?: ""
                val localActions =
                    loadSimpleSceneUseCase.invoke(RelationUtil.relationId to curId).getData()?.actions

                failActions?.forEach { failAction ->
                    if (curScene?.actions?.contains(failAction) == true) {
                        if (failAction.id.isNullOrEmpty()) {
                            curScene.actions?.run {
                                remove(failAction)
                            }
                        } else if (localActions != null) {
                            for (localAction in localActions) {
                                if (localAction.id == failAction.id) {
                                    // contains succeeded just above, so indexOf gives a real
                                    // position and the stored version takes the same slot.
                                    val index = curScene.actions?.indexOf(failAction) ?: 0
                                    curScene.actions?.remove(failAction)
                                    curScene.actions?.add(index, localAction)
                                    break
                                }
                            }
                        }
                    } else {
                        // A failed action not in the current scene was a removal that did not take
                        // effect, so it is appended at the end.
                        curScene?.actions?.add(failAction)
                    }
                }
                _sceneDetail.emit(curScene)
            }
            else -> {

            }
        }
    }

    // Removals are taken from the stored copy of the scene, not the edited one; with no
    // device-executed actions the scene is deleted in the cloud directly, and a missing stored
    // scene ends the call silently.
    override fun deleteScene() {
        addActionList.clear()
        deleteActionList.clear()
        if (isValidSceneResultInitialized()) {
            validSceneResult.successTasks = null
        }
        viewModelScope.launch {
            val scene = _sceneDetail.value ?: return@launch
            val localSceneActions =
                loadSimpleSceneUseCase.invoke(RelationUtil.relationId to scene.id).getData() ?: return@launch
            val withoutGatewayActionList =
                localSceneActions.actions!!.filter {
                    return@filter !it.actionExecutor.isOnlyServerExecute()
                }
            if (withoutGatewayActionList.isEmpty()) {
                deleteSceneToCloud()
                return@launch
            }
            showValidatingDialog(ACTION_DELETE_SCENE, localSceneActions.name)
            deleteActionList.addAll(withoutGatewayActionList)
            solveValidateResult(
                validateSceneWithoutGatewayUseCase.invoke(
                    ValidateSceneWithoutGatewayParam(
                        null,
                        deleteActionList,
                        withoutParam?.localId ?: "",
                        withoutParam?.id ?: -1,
                        ACTION_DELETE_SCENE
                    )
                )
            )
        }
    }

    // The local database copy is deleted in a separate coroutine, so both router callbacks can
    // fire before that deletion completes; each router service is skipped when it is null.
    override fun rnSaveCallback(sceneId: String?, actionType: RNCallbackActionEnum) {
        sceneId?.let {
            viewModelScope.launch {
                deleteDbSceneUseCase.invoke(sceneId)
            }
        }
        val bean = WithoutGatewayCallbackSuccessBean(
            actionType.value,
            withoutParam?.localId,
            withoutParam?.id,
            sceneId
        )
        MicroServiceUtil.rnRouterService?.callbackSuccess(
            "key_without_gateway_router", bean
        )
        MicroServiceUtil.sceneRnRouterService?.callbackSuccess(
            "key_without_gateway_router", bean
        )
    }
}
