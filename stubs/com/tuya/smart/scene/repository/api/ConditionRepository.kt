// Stand-in for the scene bundle's condition repository contract (absent from the repo).
package com.tuya.smart.scene.repository.api

import com.tuya.smart.scene.model.condition.WeatherConditionItem
import kotlinx.coroutines.flow.Flow

interface ConditionRepository {
    /** The weather condition kinds a scene can use. */
    fun loadWeatherList(): Flow<List<WeatherConditionItem>>
}
