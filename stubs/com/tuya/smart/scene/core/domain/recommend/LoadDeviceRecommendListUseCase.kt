// Stand-in for the vendor scene bundle's use case: the recommendations for a device of the current home (device id to how many at most).
package com.tuya.smart.scene.core.domain.recommend

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.repository.api.RecommendRepository
import kotlinx.coroutines.CoroutineDispatcher

class LoadDeviceRecommendListUseCase(
    private val recommendRepository: RecommendRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Pair<String, Int>, List<RecommendScene>?>(dispatcher) {
    override suspend fun execute(parameters: Pair<String, Int>): List<RecommendScene>? =
        recommendRepository.getRecommendsByDevice(RelationUtil.relationId_2, parameters.first, parameters.second)
}
