// Stand-in for the vendor scene bundle's use case: whether the scene tab's "more" icon is to be refreshed.
package com.tuya.smart.scene.core.domain.home

import com.tuya.smart.scene.core.domain.FlowUseCase
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.repository.api.SceneRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LoadSceneTabIconMore(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, Boolean>(dispatcher) {
    override fun execute(parameters: Unit): Flow<Result<Boolean>> =
        sceneRepository.getRefreshTabMoreIcon().map { Result.Success(it) }
}
