// Stand-in for the scene bundle's condition repository (absent from the repo), on the stand-in's
// state: the condition kinds offered (StandInStore.sceneConditionTypes), the weather kinds and
// their values (StandInStore.weatherKinds; temperatures converted to the unit asked for), the
// weather service's cities (StandInStore.cities; a place's city is the nearest one) and a lock's
// members (the members of the lock's home).
package com.tuya.smart.scene.repository.repository

import com.tuya.smart.scene.api.ISceneService
import com.tuya.smart.scene.business.util.ConfigUtil
import com.tuya.smart.scene.business.util.TempUtil
import com.tuya.smart.scene.model.condition.LocationCity
import com.tuya.smart.scene.model.condition.LockMember
import com.tuya.smart.scene.model.condition.WeatherConditionItem
import com.tuya.smart.scene.model.condition.WeatherData
import com.tuya.smart.scene.model.condition.WeatherEnumData
import com.tuya.smart.scene.model.condition.WeatherValueData
import com.tuya.smart.scene.model.constant.WeatherType
import com.tuya.smart.scene.repository.api.ConditionRepository
import com.tuya.smart.scene.repository.db.SceneDataBase
import com.tuya.smart.standin.StandInStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.math.cos

/**
 * sceneService and db go unused; homeId is ignored too, so every home gets the same weather kinds
 * and cities.
 */
@Suppress("UNUSED_PARAMETER")
class DefaultConditionRepository(sceneService: ISceneService, db: SceneDataBase) : ConditionRepository {

    private val store get() = StandInStore.get()

    override fun loadConditionItems(): Flow<List<Int>> = flow {
        emit(synchronized(store) { store.sceneConditionTypes.toList() })
    }

    override suspend fun loadConditionAll(homeId: Long, isFahrenheit: Boolean): List<WeatherData> =
        synchronized(store) { store.weatherKinds.map { it.subId } }.map { weatherData(it, isFahrenheit) }

    override fun loadWeatherList(): Flow<List<WeatherConditionItem>> = flow {
        emit(synchronized(store) { store.weatherKinds.map { WeatherConditionItem(it.subId, it.name) } })
    }

    override fun loadWeatherDetail(weatherSubType: String): Flow<WeatherData> = flow {
        emit(weatherData(weatherSubType, ConfigUtil.isFahrenheit))
    }

    override suspend fun loadEditWeatherDetail(homeId: Long, weatherSubType: String?, isFahrenheit: Boolean): WeatherData =
        weatherData(weatherSubType, isFahrenheit)

    private fun weatherData(weatherSubType: String?, isFahrenheit: Boolean): WeatherData {
        val kind = synchronized(store) { store.weatherKinds.first { it.subId == weatherSubType } }
        val valueData = kind.operators?.let { operators ->
            val temp = kind.subId == WeatherType.WEATHER_TYPE_TEMP.type && isFahrenheit
            fun unit(v: Int) = if (temp) TempUtil.transferTemp(ConfigUtil.TEMPER_CELSIUS, ConfigUtil.TEMPER_FAHRENHEIT, v, 0) else v
            val min = unit(kind.min)
            val max = unit(kind.max)
            WeatherValueData(
                (min + max) / 2 / kind.step * kind.step,
                operators.mapIndexed { i, operator -> operator to (i == 0) },
                if (temp) "\u00b0F" else kind.unit,
                min,
                max,
                kind.step
            )
        }
        val enumData = kind.values.orEmpty().map { (value, name) -> WeatherEnumData(value, name, value) }
        return WeatherData(kind.entityType, kind.subId, kind.name, valueData = valueData, enumData = enumData)
    }

    override suspend fun loadCityList(): List<LocationCity> = synchronized(store) { store.cities.map { city(it) } }

    override suspend fun locateCityByCoordinate(lon: String, lat: String): LocationCity {
        val longitude = lon.toDouble()
        val latitude = lat.toDouble()
        val nearest = synchronized(store) {
            store.cities.minByOrNull {
                val dx = (it.lon - longitude) * cos(Math.toRadians(latitude))
                val dy = it.lat - latitude
                dx * dx + dy * dy
            }
        } ?: throw NoSuchElementException("no city")
        return city(nearest)
    }

    override suspend fun locateCityByCityId(cityId: String): LocationCity =
        city(synchronized(store) { store.cities.first { it.id == cityId } })

    override suspend fun loadLockDeviceMemberList(devId: String): List<LockMember> = synchronized(store) {
        val home = store.devices[devId]?.let { store.homes[it.homeId] } ?: return emptyList()
        home.members.map { LockMember(it.memberId.toString(), it.nickName ?: it.uid) }
    }

    private fun city(city: StandInStore.City) = LocationCity().apply {
        cityId = city.id
        this.city = city.name
        province = city.province
        pinyin = city.pinyin
    }
}
