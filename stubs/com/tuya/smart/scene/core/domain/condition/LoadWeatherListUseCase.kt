// Stand-in for the scene bundle's use case (absent from the repo): the weather condition kinds.
package com.tuya.smart.scene.core.domain.condition

import com.tuya.smart.scene.core.domain.FlowUseCase
import com.tuya.smart.scene.model.condition.WeatherConditionItem
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.repository.api.ConditionRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LoadWeatherListUseCase(
    private val conditionRepository: ConditionRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, List<WeatherConditionItem>>(dispatcher) {
    override fun execute(parameters: Unit): Flow<Result<List<WeatherConditionItem>>> =
        conditionRepository.loadWeatherList().map { Result.Success(it) }
}
