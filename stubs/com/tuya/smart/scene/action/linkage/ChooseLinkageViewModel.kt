// Stands in for the vendor scene bundle's linkage chooser view model (absent from the repo): the
// home's tap-to-run scenes to run, or its automations to enable or disable, those already on the
// scene being edited chosen; the choice replaces that kind of action on the scene.
package com.tuya.smart.scene.action.linkage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.UpdateEditActionListUseCase
import com.tuya.smart.scene.core.domain.home.LoadNormalAutomationListUseCaseFromRemote
import com.tuya.smart.scene.core.domain.home.LoadNormalManualListUseCaseFromRemote
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.constant.automationTypeArray
import com.tuya.smart.scene.model.result.data
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** A scene to link to and what the action does with it: "ruleTrigger", "ruleEnable", "ruleDisable", or null (not chosen). */
class LinkageRow(val scene: NormalScene, val executor: String?)

class ChooseLinkageViewModel @Inject constructor(
    private val loadNormalManualListUseCase: LoadNormalManualListUseCaseFromRemote,
    private val loadNormalAutomationListUseCase: LoadNormalAutomationListUseCaseFromRemote,
    private val updateEditActionListUseCase: UpdateEditActionListUseCase,
    private val loadEditSceneUseCase: LoadEditSceneUseCase
) : ViewModel() {

    private var sceneType = SceneType.SCENE_TYPE_MANUAL
    private var actions: List<SceneAction> = emptyList()

    private val _linkageList = MutableStateFlow<List<LinkageRow>?>(null)
    val linkageList: StateFlow<List<LinkageRow>?> = _linkageList

    private fun ofKind(executor: String?) =
        if (sceneType == SceneType.SCENE_TYPE_MANUAL) executor == "ruleTrigger" else executor in automationTypeArray

    fun loadLinkageList(sceneType: SceneType) {
        this.sceneType = sceneType
        viewModelScope.launch {
            val editScene = loadEditSceneUseCase(Unit).first().data
            actions = editScene?.actions ?: emptyList()
            val scenes = (if (sceneType == SceneType.SCENE_TYPE_MANUAL) loadNormalManualListUseCase(RelationUtil.relationId)
            else loadNormalAutomationListUseCase(RelationUtil.relationId)).data ?: emptyList()
            _linkageList.value = scenes.filter { it.id != editScene?.id }.map { scene ->
                LinkageRow(scene, actions.firstOrNull { ofKind(it.actionExecutor) && it.entityId == scene.id }?.actionExecutor)
            }
        }
    }

    /** A scene is chosen to run, or an automation to enable, then to disable, then not chosen. */
    fun toggle(sceneId: String?) {
        _linkageList.value = _linkageList.value?.map {
            if (it.scene.id != sceneId) it else LinkageRow(it.scene, when {
                sceneType == SceneType.SCENE_TYPE_MANUAL -> if (it.executor == null) "ruleTrigger" else null
                it.executor == null -> "ruleEnable"
                it.executor == "ruleEnable" -> "ruleDisable"
                else -> null
            })
        }
    }

    /** The chosen scenes replace the scene's actions of this kind. */
    fun saveLinkage() {
        val chosen = _linkageList.value.orEmpty().filter { it.executor != null }.map { row ->
            SceneAction(row.executor).apply {
                entityId = row.scene.id
                entityName = row.scene.name
            }
        }
        viewModelScope.launch {
            updateEditActionListUseCase(actions.filterNot { ofKind(it.actionExecutor) } + chosen)
        }
    }
}
