// Stand-in for the scene bundle's weather and city use cases (absent from the repo), over the
// condition repository.
package com.tuya.smart.scene.core.domain.condition

import com.tuya.smart.scene.core.domain.FlowUseCase
import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.condition.LocationCity
import com.tuya.smart.scene.model.condition.LockMember
import com.tuya.smart.scene.model.condition.WeatherData
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.repository.api.ConditionRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** A weather kind's detail, by its sub-type id. */
class LoadWeatherDetailUseCase(
    private val conditionRepository: ConditionRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<String, WeatherData>(dispatcher) {
    override fun execute(parameters: String): Flow<Result<WeatherData>> =
        conditionRepository.loadWeatherDetail(parameters).map { Result.Success(it) }
}

/** A weather kind's detail for a condition: (home id, sub-type id, in Fahrenheit). */
class LoadEditWeatherDetailUseCase(
    private val conditionRepository: ConditionRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Triple<Long, String?, Boolean>, WeatherData>(dispatcher) {
    override suspend fun execute(parameters: Triple<Long, String?, Boolean>): WeatherData =
        conditionRepository.loadEditWeatherDetail(parameters.first, parameters.second, parameters.third)
}

/** The city nearest a place: (longitude, latitude). */
class LocateCityByCoordinateUseCase(
    private val conditionRepository: ConditionRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Pair<String, String>, LocationCity>(dispatcher) {
    override suspend fun execute(parameters: Pair<String, String>): LocationCity =
        conditionRepository.locateCityByCoordinate(parameters.first, parameters.second)
}

class LocateCityByCityIdUseCase(
    private val conditionRepository: ConditionRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<String, LocationCity>(dispatcher) {
    override suspend fun execute(parameters: String): LocationCity =
        conditionRepository.locateCityByCityId(parameters)
}

class LoadCityListUseCase(
    private val conditionRepository: ConditionRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Unit, List<LocationCity>>(dispatcher) {
    override suspend fun execute(parameters: Unit): List<LocationCity> = conditionRepository.loadCityList()
}

/** The members of a door lock, by its device id. */
class LoadLockDeviceMemberListUseCase(
    private val conditionRepository: ConditionRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<String, List<LockMember>>(dispatcher) {
    override suspend fun execute(parameters: String): List<LockMember> =
        conditionRepository.loadLockDeviceMemberList(parameters)
}
