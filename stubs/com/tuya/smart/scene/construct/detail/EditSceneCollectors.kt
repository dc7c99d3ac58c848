// Stand-in for the scene bundle's collectors of the scene being edited (absent from the repo): a
// new scene gets its defaults filled (SceneDetailUpdater); a loaded one is shown as it is
// (SceneDetailEmitter).
package com.tuya.smart.scene.construct.detail

import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.result.Result

internal fun editSceneCollector(viewModel: NormalSceneDetailViewModel): suspend (Result<NormalScene>) -> Unit {
    var first = true
    return { result ->
        if (first) {
            first = false
            SceneDetailUpdater(viewModel).update(result)
        } else {
            SceneDetailEmitter(viewModel).emit(result)
        }
    }
}

internal fun editSceneCollectorAfterLoad(viewModel: NormalSceneDetailViewModel): suspend (Result<NormalScene>) -> Unit =
    { result -> SceneDetailEmitter(viewModel).emit(result) }
