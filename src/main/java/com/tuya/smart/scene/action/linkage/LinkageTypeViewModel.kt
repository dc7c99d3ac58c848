/*
 * Builds the list of linkage action types offered for the scene being edited, each paired with how
 * many of the scene's actions already use that executor. The init block collects the edit-scene
 * flow, counts the actions by executor and builds two fixed entries plus an optional link-light
 * entry. An optional external container may replace that list, and the result is published through
 * the state flow. Each emission of the edit scene rebuilds and replaces the whole list.
 */
package com.tuya.smart.scene.action.linkage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.api.MicroContext
import com.tuya.smart.scene.action.R
import com.tuya.smart.scene.business.aircraft.SceneActionExtPlugUtil
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.domain.action.LoadLinkLightSceneUseCase
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase
import com.tuya.smart.scene.edit.plug.api.action.bean.ActionLinkeageBean
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.constant.automationTypeArray
import com.tuya.smart.scene.model.result.data
import com.tuya.smart.scene.model.result.succeeded
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel
class LinkageTypeViewModel @Inject constructor(
    private val loadEditSceneUseCase: LoadEditSceneUseCase,
    private val loadLinkLightSceneUseCase: LoadLinkLightSceneUseCase
) : ViewModel() {

    /**
     * Holds an empty list until the first edit-scene emission has been processed.
     */
    private val _linkageTypeList = MutableStateFlow<List<ActionLinkeageBean>>(emptyList())
    val linkageTypeList: StateFlow<List<ActionLinkeageBean>> = _linkageTypeList

    init {
        viewModelScope.launch {
            loadEditSceneUseCase.invoke(Unit).collect {
                // A null result gives a null scene, so the type falls back to automation and every
                // count below becomes 0.
                val editScene = it.data as NormalScene?
                val sceneType = editScene?.sceneType() ?: SceneType.SCENE_TYPE_AUTOMATION
                val actions = editScene?.actions
                val smartNum =
                    actions?.count { action -> action.actionExecutor in automationTypeArray }
                        ?: 0
                // For example, actions with executors ruleTrigger, ruleTrigger and
                // ruleLightTrigger give 2 here and 1 for linkLightNum.
                val excuScenNum = actions?.count { action -> action.actionExecutor == "ruleTrigger" }
                    ?: 0
                val linkLightNum =
                    actions?.count { action -> action.actionExecutor == "ruleLightTrigger" }
                        ?: 0

                // The execute-scene entry is enabled only when the scene has at least one
                // condition and is an automation, while the smart entry is always enabled.
                val linkageTypeList = mutableListOf(
                    ActionLinkeageBean(
                        MicroContext.getApplication()
                            .getString(R.string.ty_execute_secene),
                        excuScenNum, !editScene?.conditions.isNullOrEmpty() &&
                                sceneType == SceneType.SCENE_TYPE_AUTOMATION,
                        "ruleTrigger"
                    ),

                    ActionLinkeageBean(
                        MicroContext.getApplication()
                            .getString(R.string.ty_touch_smart), smartNum, true, "ruleEnable"
                    ),

                    ).apply {
                    //添加联动灯场景
                    val linkLight =
                        loadLinkLightSceneUseCase.invoke(RelationUtil.relationId_2)
                    // The link-light entry is added only for a successful, non-empty result and
                    // takes the first item's name, or an empty name if that is null.
                    if (linkLight != null && linkLight.succeeded && !linkLight.data.isNullOrEmpty()) {
                        //已经添加了
                        add(
                            ActionLinkeageBean(
                                linkLight.data?.get(0)?.name?:"",
                                linkLightNum,
                                true,
                                "ruleLightTrigger"
                            )
                        )
                    }
                }
                // When the container is set, its returned list is published instead of the one
                // built here.
                val resultList = SceneActionExtPlugUtil.mActionLinkageListContainer
                    ?.getActionLinkedList(linkageTypeList) ?: linkageTypeList

                // StateFlow skips an emission equal to its current value, so an unchanged list
                // does not notify collectors again.
                _linkageTypeList.emit(resultList)
            }
        }
    }

}
