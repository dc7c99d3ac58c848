// Stand-in for the scene bundle's use cases (absent from the repo): the condition kinds a scene
// can add (entity types, besides geofences), and every weather kind's detail for a home (home id,
// in Fahrenheit).
package com.tuya.smart.scene.core.domain.condition

import com.tuya.smart.scene.core.domain.FlowUseCase
import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.condition.WeatherData
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.repository.api.ConditionRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LoadConditionItemUseCase(
    private val conditionRepository: ConditionRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, List<Int>>(dispatcher) {
    override fun execute(parameters: Unit): Flow<Result<List<Int>>> =
        conditionRepository.loadConditionItems().map { Result.Success(it) }
}

class LoadConditionAllUseCase(
    private val conditionRepository: ConditionRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Pair<Long, Boolean>, List<WeatherData>>(dispatcher) {
    override suspend fun execute(parameters: Pair<Long, Boolean>): List<WeatherData> =
        conditionRepository.loadConditionAll(parameters.first, parameters.second)
}
