// Stand-in for the vendor scene bundle's use case: the home's collected recommendations as the repository last refreshed them.
package com.tuya.smart.scene.core.domain.recommend

import com.tuya.smart.scene.core.domain.FlowUseCase
import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.repository.api.RecommendRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LoadCollectListUseCase(
    private val recommendRepository: RecommendRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, List<RecommendScene>>(dispatcher) {
    override fun execute(parameters: Unit): Flow<Result<List<RecommendScene>>> =
        recommendRepository.collectListData.map { Result.Success(it) }
}
