// Stand-in for the vendor scene bundle's use case: the tab (tap-to-run or automation) the scene list is to show, as the repository asks for it.
package com.tuya.smart.scene.core.domain.home

import com.tuya.smart.scene.core.domain.FlowUseCase
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.repository.api.SceneRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LoadSceneTabUseCase(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, SceneType>(dispatcher) {
    override fun execute(parameters: Unit): Flow<Result<SceneType>> =
        sceneRepository.getSceneTab().map { Result.Success(it.first) }
}
