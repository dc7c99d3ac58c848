// Stand-in for the vendor scene bundle's use case: the city of a weather-service city id (the
// effective period's place).
package com.tuya.smart.scene.core.domain.extension

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.condition.LocationCity
import com.tuya.smart.scene.repository.api.ConditionRepository
import kotlinx.coroutines.CoroutineDispatcher

class LocateCityByCityIdUseCase(
    private val conditionRepository: ConditionRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<String, LocationCity>(dispatcher) {
    override suspend fun execute(parameters: String): LocationCity = conditionRepository.locateCityByCityId(parameters)
}
