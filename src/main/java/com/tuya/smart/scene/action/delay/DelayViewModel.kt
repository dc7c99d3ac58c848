/*
 * Loads a delay action from the scene being edited, exposes it as a three-number state, and saves
 * an edited delay back. loadDelayData reads the scene from LoadEditSceneUseCase and passes the
 * action at the given index to updateDelayData, which alone writes the state. saveDelayAction
 * stores the action through UpdateEditActionUseCase and then reports it to the router services.
 */
package com.tuya.smart.scene.action.delay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.alibaba.fastjson.JSON
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.UpdateEditActionUseCase
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.result.data

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect

@HiltViewModel
class DelayViewModel @Inject constructor(
    private val loadEditSceneUseCase: LoadEditSceneUseCase,
    private val updateEditActionUseCase: UpdateEditActionUseCase

) : ViewModel() {

    // Hours, minutes, seconds
    private val _delayData = MutableStateFlow(Triple(0, 1, 0))
    /**
     * Holds Triple(0, 1, 0) until a delay action has been loaded.
     */
    val delayData: StateFlow<Triple<Int, Int, Int>> = _delayData

    fun loadDelayData(index: Int? = null) {
        viewModelScope.launch {
            val data = loadEditSceneUseCase.invoke(Unit)
            // Collection runs in viewModelScope, so every scene emission re-reads the action at
            // index; a null or out-of-range index leaves the state unchanged.
            data.collect { scene ->
                if (index != null) {
                    scene.data?.actions?.getOrNull(index)?.let { updateDelayData(it) }
                }
            }
        }
    }

    fun updateDelayData(delayData: SceneAction) {
        // Actions with any other executor leave the state as it was.
        if (delayData.actionExecutor == "delay") {
            // The "minutes" property is split by 60; for minutes=90 and seconds=15 the state
            // becomes Triple(1, 30, 15), and missing or non-numeric values count as 0.
            val totalSeconds =
                delayData.executorProperty["minutes"]?.toString()?.toIntOrNull() ?: 0
            val seconds = delayData.executorProperty["seconds"]?.toString()?.toIntOrNull() ?: 0
            val minutes = totalSeconds / 60
            val remainingSeconds = totalSeconds % 60
            _delayData.value = Triple(minutes, remainingSeconds, seconds)
        }
    }

    fun saveDelayAction(delayAction: SceneAction, index: Int) {
        viewModelScope.launch {
            // The edit scene is updated before any router callback runs.
            updateEditActionUseCase(Pair(listOf(delayAction), index))
            // Each router service gets the create key and then the edit key with the same
            // one-element JSON array, and is skipped when its getter returns null.
            MicroServiceUtil.getRnRouterService()
                ?.callbackSuccess(
                    "key_create_action_router",
                    JSON.toJSONString(listOf(delayAction))
                )
            MicroServiceUtil.getSceneRnRouterService()
                ?.callbackSuccess(
                    "key_create_action_router",
                    JSON.toJSONString(listOf(delayAction))
                )
            MicroServiceUtil.getRnRouterService()
                ?.callbackSuccess(
                    "key_edit_action_router",
                    JSON.toJSONString(listOf(delayAction))
                )
            MicroServiceUtil.getSceneRnRouterService()
                ?.callbackSuccess(
                    "key_edit_action_router",
                    JSON.toJSONString(listOf(delayAction))
                )

        }
    }
}
