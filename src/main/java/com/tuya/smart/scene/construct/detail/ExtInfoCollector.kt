/*
 * For each non-null scene, builds ExtConditionParams from the view model's current scene detail
 * and emits it to _extConditionParams; a null scene emits nothing.
 */
package com.tuya.smart.scene.construct.detail

import com.tuya.smart.scene.core.domain.edit.ExtConditionParams
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.constant.ConditionMatch
import kotlinx.coroutines.flow.FlowCollector

internal class ExtInfoCollector(
    private val viewModel: NormalSceneDetailViewModel
) : FlowCollector<NormalScene?> {
    override suspend fun emit(value: NormalScene?) {
        value?.run {
            // Fields come from viewModel.sceneDetail rather than the emitted scene, so each stays
            // null when no detail is loaded yet.
            viewModel._extConditionParams.emit(ExtConditionParams().apply {
                sceneName = viewModel.sceneDetail.value?.name
                scenePreConditions = viewModel.sceneDetail.value?.preConditions
                displayColor = viewModel.sceneDetail.value?.displayColor
                sceneIcon = viewModel.sceneDetail.value?.coverIcon
                showTop = viewModel.sceneDetail.value?.isStickyOnTop
                conditionMatch = ConditionMatch.getByValue(viewModel.sceneDetail.value?.matchType)
            })
        }
    }
}
