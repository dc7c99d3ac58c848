// Stand-in for the vendor scene bundle's use case: the current home no longer wants a
// recommendation (its id); answers which one, and whether the cloud took it.
package com.tuya.smart.scene.core.domain.recommend

import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.domain.FlowUseCase
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.repository.api.RecommendRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

data class UnlikeRecommendResult(val recommendId: Long, val success: Boolean)

class UnlikeRecommendUseCase(
    private val recommendRepository: RecommendRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Long, UnlikeRecommendResult>(dispatcher) {
    override fun execute(parameters: Long): Flow<Result<UnlikeRecommendResult>> = flow {
        val done = recommendRepository.unlikeRecommend(RelationUtil.relationId_2, parameters)
        if (done == true) emit(Result.Success(UnlikeRecommendResult(parameters, true)))
        else emit(Result.Error(IllegalStateException("Recommendation $parameters not unliked")))
    }
}
