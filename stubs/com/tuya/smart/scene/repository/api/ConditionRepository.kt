// Stand-in for the scene bundle's condition repository contract (absent from the repo): the
// condition kinds offered, weather kinds and their details, cities (all, by id, nearest a place)
// and a lock's members.
package com.tuya.smart.scene.repository.api

import com.tuya.smart.scene.model.condition.LocationCity
import com.tuya.smart.scene.model.condition.LockMember
import com.tuya.smart.scene.model.condition.WeatherConditionItem
import com.tuya.smart.scene.model.condition.WeatherData
import kotlinx.coroutines.flow.Flow

interface ConditionRepository {
    /** The condition kinds (entity types) offered besides geofences. */
    fun loadConditionItems(): Flow<List<Int>>

    /** Every weather kind's detail for the home, in the unit given. */
    suspend fun loadConditionAll(homeId: Long, isFahrenheit: Boolean): List<WeatherData>

    /** The weather condition kinds a scene can use. */
    fun loadWeatherList(): Flow<List<WeatherConditionItem>>

    /** A weather kind's detail (range in the app's temperature unit), nothing chosen yet. */
    fun loadWeatherDetail(weatherSubType: String): Flow<WeatherData>

    /** A weather kind's detail for a condition of the home, in the unit given. */
    suspend fun loadEditWeatherDetail(homeId: Long, weatherSubType: String?, isFahrenheit: Boolean): WeatherData

    suspend fun loadCityList(): List<LocationCity>

    suspend fun locateCityByCoordinate(lon: String, lat: String): LocationCity

    suspend fun locateCityByCityId(cityId: String): LocationCity

    suspend fun loadLockDeviceMemberList(devId: String): List<LockMember>
}
