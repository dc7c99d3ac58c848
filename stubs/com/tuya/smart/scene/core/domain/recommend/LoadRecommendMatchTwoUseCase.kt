// Stand-in for the vendor scene bundle's use case: whether at least two recommendations suit the current home's devices.
package com.tuya.smart.scene.core.domain.recommend

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.repository.api.RecommendRepository
import kotlinx.coroutines.CoroutineDispatcher

class LoadRecommendMatchTwoUseCase(
    private val recommendRepository: RecommendRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Unit, Boolean?>(dispatcher) {
    override suspend fun execute(parameters: Unit): Boolean? =
        recommendRepository.requireRecommendMatchTwo(RelationUtil.relationId_2)
}
