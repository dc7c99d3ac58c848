/*
 * Publishes the scene carried by a result into the view model's _sceneDetail flow, emitting null
 * when getData returns none.
 */
package com.tuya.smart.scene.construct.detail

import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.model.result.getData

internal class SceneDetailEmitter(
    private val viewModel: NormalSceneDetailViewModel
) {

    suspend fun emit(result: Result<NormalScene>) =
        viewModel._sceneDetail.emit(result.getData())
}
