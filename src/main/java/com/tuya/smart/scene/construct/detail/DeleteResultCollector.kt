/*
 * Forwards each delete result, success or failure alike, unchanged into the view model's
 * _deleteResult flow.
 */
package com.tuya.smart.scene.construct.detail

import com.tuya.smart.scene.model.result.Result
import kotlinx.coroutines.flow.FlowCollector

internal class DeleteResultCollector(
    private val viewModel: NormalSceneDetailViewModel
) : FlowCollector<Result<Boolean>> {
    override suspend fun emit(value: Result<Boolean>) {
        viewModel._deleteResult.emit(value)
    }
}
