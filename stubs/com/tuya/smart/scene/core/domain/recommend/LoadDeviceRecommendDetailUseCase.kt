// Stand-in for the vendor scene bundle's use case: the first recommendation for a device of the current home (device id).
package com.tuya.smart.scene.core.domain.recommend

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.repository.api.RecommendRepository
import kotlinx.coroutines.CoroutineDispatcher

class LoadDeviceRecommendDetailUseCase(
    private val recommendRepository: RecommendRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<String, RecommendScene?>(dispatcher) {
    override suspend fun execute(parameters: String): RecommendScene? =
        recommendRepository.getRecommendsByDevice(RelationUtil.relationId_2, parameters, 1)?.firstOrNull()
}
