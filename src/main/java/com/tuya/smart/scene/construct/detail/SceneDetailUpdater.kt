/*
 * Prepares a loaded scene for editing and publishes it by filling in a default display color and
 * cover icon, handing the scene to the edit use case, then emitting it as the scene detail.
 */
package com.tuya.smart.scene.construct.detail

import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.model.result.getData

internal class SceneDetailUpdater(
    private val viewModel: NormalSceneDetailViewModel
) {
    suspend fun update(result: Result<NormalScene>) {
        // A result without data falls back to an empty NormalScene, so the defaults below still
        // apply.
        val normalScene = result.getData<NormalScene>() ?: NormalScene()
        viewModel.initCreateNormalScene(normalScene)
        // "63A993" marks a scene still using the placeholder color
        if (normalScene.displayColor == "63A993") {
            normalScene.displayColor = viewModel.getDefaultDisplayColor()
        }
        if (normalScene.coverIcon == null) {
            normalScene.coverIcon = viewModel.getDefaultDisplayIcon()
        }
        viewModel.updateEditSceneUseCase.invoke(normalScene)
        viewModel._sceneDetail.emit(normalScene)
    }
}
