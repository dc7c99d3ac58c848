// Stand-in for the vendor scene bundle's use case: whether the list of one kind of scene was last found empty (its live data holds the answer).
package com.tuya.smart.scene.core.domain.home

import com.tuya.smart.scene.core.domain.MediatorUseCase
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.repository.api.SceneRepository

class LoadIsSceneListEmpty(
    private val sceneRepository: SceneRepository
) : MediatorUseCase<SceneType, Boolean>() {
    override fun execute(parameters: SceneType) {
        result.value = Result.Success(sceneRepository.sceneListIsEmpty[parameters] == true)
    }
}
