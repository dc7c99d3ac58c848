// Stand-in for the vendor scene bundle's use case: one recommendation of the current home, by its id.
package com.tuya.smart.scene.core.domain.recommend

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.repository.api.RecommendRepository
import kotlinx.coroutines.CoroutineDispatcher

class LoadRecommendDetailUseCase(
    private val recommendRepository: RecommendRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Long, RecommendScene?>(dispatcher) {
    override suspend fun execute(parameters: Long): RecommendScene? =
        recommendRepository.requestRecommendDetail(RelationUtil.relationId_2, parameters.toString())
}
