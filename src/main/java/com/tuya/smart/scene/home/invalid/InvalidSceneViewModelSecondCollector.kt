package com.tuya.smart.scene.home.invalid

import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.model.result.getData

import kotlinx.coroutines.flow.FlowCollector

class InvalidSceneViewModelSecondCollector(
    private val collector: FlowCollector<List<Any?>>
) : FlowCollector<Result<out Any?>> {

    /**
     * Data that is present but not a List makes the cast throw ClassCastException.
     */
    override suspend fun emit(value: Result<out Any?>) {

        // Forwards the result's list, or an empty list when it has none
        val list = (value.getData() as List<Any?>?) ?: emptyList()

        collector.emit(list)
    }

}
