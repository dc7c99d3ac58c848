/*
 * Turns a result of condition type codes into the condition list for the scene detail screen and
 * emits it into the view model. When a scene detail is loaded, conditions are built from the codes
 * and optionally passed through the plug-in container; otherwise the matching default conditions
 * are emitted.
 */
package com.tuya.smart.scene.construct.detail

import com.tuya.smart.scene.business.aircraft.SceneConditionExtPlugUtil
import com.tuya.smart.scene.business.extensions.constructDetailConditions
import com.tuya.smart.scene.business.extensions.getDefaultConditionMap
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.model.result.getData
import kotlinx.coroutines.flow.FlowCollector

internal class ConditionListCollector(
    private val isSupportGeofence: Boolean,
    private val viewModel: NormalSceneDetailViewModel
) : FlowCollector<Result<List<Int>>> {
    override suspend fun emit(value: Result<List<Int>>) {
        // A result without data gives an empty mutable list, so code 10 can still be appended.
        val list = value.getData()?.toMutableList() ?: mutableListOf()
        if (isSupportGeofence) {
            // condition type code of the geofence condition
            list.add(10)
        }

        // Keeps only the default entries whose key is one of the collected codes.
        val conditionMap = getDefaultConditionMap().filter { list.contains(it.key) }

        val result = conditionMap.values.toList()
        viewModel._conditionItemList.emit(
            viewModel._sceneDetail.value?.run {
                val container = SceneConditionExtPlugUtil.mConditionListContainer
                if (container == null) {
                    constructDetailConditions(list.toList())
                } else {
                    container.getSceneConditionList(constructDetailConditions(list.toList()))
                } ?: result
            } ?: result
        )
    }
}
