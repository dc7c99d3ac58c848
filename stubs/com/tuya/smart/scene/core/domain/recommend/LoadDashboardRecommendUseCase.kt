// Stand-in for the vendor scene bundle's use case: the recommendations the home's dashboard card shows (relation id).
package com.tuya.smart.scene.core.domain.recommend

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.repository.api.RecommendRepository
import kotlinx.coroutines.CoroutineDispatcher

class LoadDashboardRecommendUseCase(
    private val recommendRepository: RecommendRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Long, List<RecommendScene>>(dispatcher) {
    override suspend fun execute(parameters: Long): List<RecommendScene> =
        recommendRepository.getHomeRecommend(parameters)
}
