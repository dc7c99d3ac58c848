/*
 * Backs a screen that edits one weather condition of a scene, exposing the chosen city and the
 * weather detail as two state flows. When the index is null or negative, a fresh detail is fetched
 * for the weather type. Otherwise the edit scene's condition at that index is read, and its city,
 * operator, value or enum choice (including a sun timer offset) is restored onto the loaded
 * detail. UI edits replace weatherData with new copies, and saveWeatherCondition then writes the
 * current city, unit data and sunTimer back into the condition. The sunTimer field is shared by
 * loadWeatherData, the minute conversions and the save path.
 */
package com.tuya.smart.scene.condition.weather.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.business.util.ConfigUtil
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.business.util.TempUtil
import com.tuya.smart.scene.core.domain.condition.LoadEditWeatherDetailUseCase
import com.tuya.smart.scene.core.domain.condition.LoadWeatherDetailUseCase
import com.tuya.smart.scene.core.domain.condition.LocateCityByCoordinateUseCase
import com.tuya.smart.scene.core.domain.edit.FamilySettingUseCase
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.UpdateEditConditionUseCase
import com.tuya.smart.scene.model.condition.ConditionExtraInfo
import com.tuya.smart.scene.model.condition.LocationCity
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.condition.WeatherData
import com.tuya.smart.scene.model.condition.WeatherValueData
import com.tuya.smart.scene.model.constant.WeatherType
import com.tuya.smart.scene.model.result.getData
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Holds only UI state; scene reads and writes go through the injected use cases in viewModelScope.
 */
class WeatherDetailViewModel @Inject constructor(
    private val locateCityByCoordinateUseCase: LocateCityByCoordinateUseCase,
    private val loadWeatherDetailUseCase: LoadWeatherDetailUseCase,
    private val loadEditWeatherDetailUseCase: LoadEditWeatherDetailUseCase,
    private val updateEditConditionUseCase: UpdateEditConditionUseCase,
    private val loadEditSceneUseCase: LoadEditSceneUseCase,
    private val familySettingUseCase: FamilySettingUseCase
) : ViewModel() {

    /**
     *  Sunrise/sunset timer value, 16 means no offset.
     *  Within an hour: value = min/5 + 16, beyond that one step per hour.
     * */
    var sunTimer = 16

    /**
     * Mutable backing flow; it is changed only inside this class, and observers get the read-only
     * view below.
     */
    private val _locationCity = MutableStateFlow<LocationCity?>(null)
    val locationCity: StateFlow<LocationCity?>
        get() = _locationCity

    /**
     * Null until a load emits; the update methods below do nothing while it is null.
     */
    private val _weatherData = MutableStateFlow<WeatherData?>(null)
    val weatherData: StateFlow<WeatherData?>
        get() = _weatherData

    /**
     * Resolves a city from a longitude/latitude pair. When forceName is given, it overrides the
     * resolved name. A null result emits null, so observers see that no city is selected.
     */
    fun locateCity(lon: String, lat: String, forceName: String? = null) {
        viewModelScope.launch {
            getData(locateCityByCoordinateUseCase.invoke(lon to lat))?.let {
                forceName?.let { name -> it.city = name }
                _locationCity.emit(it)
            } ?: run {
                _locationCity.emit(null)
            }
        }
    }

    fun updateLocationCity(city: LocationCity?) {
        _locationCity.value = city
    }

    /**
     * Loads the temperature detail. With no index it streams the default detail. With an index it
     * rebuilds the detail from the saved condition and converts its value to the current
     * temperature unit.
     */
    fun loadTempData(index: Int?) {
        viewModelScope.launch {
            if (index == null || index <= -1) {
                loadWeatherDetailUseCase.invoke(WeatherType.WEATHER_TYPE_TEMP.type).collect {
                    try {
                        // Any failure while reading a result is swallowed, so that emission is
                        // skipped and the flow keeps its previous value.
                        _weatherData.emit(getData(it))
                    } catch (e: Exception) {
                    }
                }
            } else {
                loadEditSceneUseCase.invoke(Unit).collect {
                    try {
                        getData(it)?.let { scene ->
                            val conditions = scene.conditions ?: return@collect
                            if (conditions.size <= index) return@collect
                            val condition = conditions[index]

                            // A sun timer condition is loaded with the sun detail, because the
                            // offset is kept on the sun enum data.
                            val weatherSubType =
                                if (WeatherType.WEATHER_TYPE_SUN_TIMER.type == condition.entitySubIds) {
                                    WeatherType.WEATHER_TYPE_SUN.type
                                } else condition.entitySubIds
                            // Passes the current Fahrenheit setting, so the loaded detail is
                            // expressed in the unit now in use.
                            val loadData = loadEditWeatherDetailUseCase.invoke(
                                Triple(
                                    RelationUtil.relationId_2,
                                    weatherSubType,
                                    ConfigUtil.isFahrenheit
                                )
                            )
                            getData((loadData))?.let { weatherData ->
                                var isTransfer = false
                                // A value already converted for the current unit is used as is.
                                // Only when it is absent is expr[2] converted from the condition's
                                // saved unit. If extraInfo is null, the current unit is taken as
                                // the saved unit.
                                if (condition.extraInfo?.convertTemp?.containsKey(ConfigUtil.tempUnit) == true) {
                                    condition.extraInfo!!.convertTemp!![ConfigUtil.tempUnit]?.let { tempValue ->
                                        isTransfer = true
                                        weatherData.valueData?.value = tempValue
                                    }

                                }

                                // The expression is read as [?, operator, value]. For example,
                                // with a value of 30 saved in the other unit, 30 is converted into
                                // the current unit before it is shown.
                                if (!isTransfer) {
                                    val expr = condition.expr[0] as List<*>?
                                    if (expr != null && expr.size == 3) {
                                        weatherData.valueData?.value =
                                            TempUtil.transferTemp(
                                                condition.extraInfo?.tempUnit ?: ConfigUtil.tempUnit,
                                                ConfigUtil.tempUnit,
                                                expr[2] as Int,
                                                (condition.extraInfo ?: ConditionExtraInfo()).dpScale
                                            )
                                    }
                                }

                                // Restores the city from the condition's stored entity name and
                                // id.
                                _locationCity.emit(
                                    LocationCity().apply {
                                        city = condition.entityName
                                        cityId = condition.entityId
                                    }
                                )

                                // Attaches the condition, so later copies made by
                                // updateValueWeatherData keep it.
                                _weatherData.emit(weatherData.copy(sceneCondition = condition))

                                // Runs after the emit because changeValueOperator reads
                                // _weatherData.value. Called earlier, it would mark the operator
                                // on the previous detail, which the emit would then overwrite.
                                try {
                                    val expr = condition.expr[0] as List<*>?
                                    if (expr != null && expr.size == 3) {
                                        changeValueOperator(expr[1].toString())
                                    }
                                } catch (e: Exception) {
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Same two paths as loadTempData, but for any weather type, including sun timer and enum
     * types.
     */
    fun loadWeatherData(weatherType: WeatherType, index: Int?) {
        viewModelScope.launch {
            if (index == null || index <= -1) {
                // A sun timer is fetched as the sun detail; the offset itself is restored from the
                // expression below.
                val type = when (weatherType) {
                    WeatherType.WEATHER_TYPE_SUN_TIMER -> WeatherType.WEATHER_TYPE_SUN
                    else -> weatherType
                }.type
                loadWeatherDetailUseCase.invoke(type).collect {
                    _weatherData.emit(getData(it))
                }
            } else {
                loadEditSceneUseCase.invoke(Unit).collect {
                    val conditions = getData(it)?.conditions
                    if (conditions == null || conditions.size <= index) return@collect
                    val condition = conditions[index]
                    // Here the unit is taken from the condition's saved unit, not from the current
                    // setting used in loadTempData.
                    val isFahrenheit = condition?.extraInfo?.tempUnit == ConfigUtil.TEMPER_FAHRENHEIT

                    val weatherSubType =
                        if (WeatherType.WEATHER_TYPE_SUN_TIMER.type == condition.entitySubIds) {
                            WeatherType.WEATHER_TYPE_SUN.type
                        } else condition.entitySubIds
                    val loadData = loadEditWeatherDetailUseCase.invoke(
                        Triple(RelationUtil.relationId_2, weatherSubType, isFahrenheit)
                    )
                    getData(loadData)?.let { data ->
                        _weatherData.emit(data)
                    }

                    // For a sun timer the expression is a map: "cityId" holds the city, "type"
                    // names the sun event, and the key with that event's name holds the offset in
                    // minutes.
                    if (condition.entitySubIds == WeatherType.WEATHER_TYPE_SUN_TIMER.type) {
                        val expr = condition.expr.firstOrNull() as Map<String, Any?>?
                        _locationCity.emit(
                            LocationCity().apply {
                                city = condition.entityName
                                cityId = expr?.get("cityId") as String? ?: ""
                            }
                        )

                        val sunType = expr?.get("type") as String? ?: ""
                        // A missing or non-numeric offset yields null. sunTimer then falls back to
                        // 16, and the enum value is set to null.
                        val minutes = (expr?.get(sunType)?.toString() ?: "16").toIntOrNull()
                        // Example: -30 minutes gives -30/5 + 16 = 10.
                        sunTimer = minuteToValue(minutes) ?: 16
                        updateEnumWeatherData(sunType, minuteToValue(minutes))
                    } else {
                        val expr = condition.expr.firstOrNull() as List<*>?
                        _locationCity.emit(
                            LocationCity().apply {
                                city = condition.entityName
                                cityId = condition.entityId
                            }
                        )

                        if (expr != null) {
                            // Value types restore the operator from expr[1] and the number from
                            // expr[2], defaulting to 0. Enum types instead select the item whose
                            // sub-type equals expr[2].
                            if (weatherType in WeatherType.valueTypeArray) {
                                changeValueOperator(
                                    if (expr.size >= 2) expr[1].toString() else ""
                                )
                                updateValueWeatherData(if (expr.size >= 3) expr[2] as Int else 0, condition)
                            } else {
                                updateEnumWeatherData(if (expr.size >= 3) expr[2].toString() else "")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Mutates the current object in place, so the flow emits nothing. The change is visible only
     * to later reads of weatherData.value.
     */
    fun updateTempValue(value: Int) {
        _weatherData.value?.valueData?.value = value
    }

    /**
     * Builds a new WeatherValueData with the given value and keeps the operators, unit and bounds.
     * Assigning a new copy makes the flow emit. If valueData is null it stays null, and the
     * existing sceneCondition is kept unless a new one is passed.
     */
    fun updateValueWeatherData(value: Int, sceneCondition: SceneCondition? = null) {
        _weatherData.value?.let { weatherData ->
            val valueData = weatherData.valueData?.let {
                WeatherValueData(
                    value,
                    it.operators,
                    it.unit,
                    it.min,
                    it.max,
                    it.step
                )

            }

            _weatherData.value = weatherData.copy(
                valueData = valueData,
                sceneCondition = sceneCondition ?: weatherData.sceneCondition
            )
        }
    }

    /**
     * Operators are (symbol, selected) pairs. The first selected pair is cleared and the first
     * pair matching the symbol is set. For example, [("<",true),(">",false)] with ">" becomes
     * [("<",false),(">",true)]. An unknown symbol leaves nothing selected.
     */
    fun changeValueOperator(operator: String) {
        _weatherData.value?.let { weatherData ->
            val newOperators = weatherData.valueData?.operators?.toMutableList()?.also {
                it.firstOrNull { pair -> pair.second }?.let { oldPair ->
                    it[it.indexOf(oldPair)] = oldPair.first to false
                }
                it.firstOrNull { pair2 -> pair2.first == operator }?.let { newPair ->
                    it[it.indexOf(newPair)] = newPair.first to true
                }
            }

            val valueData = weatherData.valueData?.let {
                WeatherValueData(
                    it.value,
                    newOperators ?: emptyList(),
                    it.unit,
                    it.min,
                    it.max,
                    it.step
                )
            }

            _weatherData.value = weatherData.copy(
                valueData = valueData
            )
        }
    }

    /**
     * Writes extra info, entity id and entity name onto the passed condition, then hands it with
     * its index to the update use case.
     */
    fun saveWeatherCondition(weatherCondition: SceneCondition, index: Int? = null, weatherData: WeatherData?) {
        // 在此额外增加了天气的具体信息
        viewModelScope.launch {
            val info = ConditionExtraInfo().apply {
                cityName = locationCity.value?.city ?: ""
                tempUnit = ConfigUtil.tempUnit
                // Stores the value under the current unit; loadTempData prefers this entry over
                // converting expr[2] again.
                weatherData?.valueData?.value?.let { value ->
                    convertTemp = mutableMapOf<String, Int>().also {
                        it[ConfigUtil.tempUnit] = value
                        if (!TempUtil.isTempEqual(tempUnit!!, ConfigUtil.tempUnit)) {
                            it[tempUnit!!] = TempUtil.transferTemp(
                                ConfigUtil.tempUnit,
                                tempUnit!!,
                                value,
                                dpScale
                            )
                        }
                    }
                }
                // Only wind conditions record the speed unit taken from the current value data.
                if (WeatherType.WEATHER_TYPE_WIND.type == weatherCondition.entitySubIds) {
                    windSpeedUnit = _weatherData.value?.valueData?.unit
                }
            }

            weatherCondition.extraInfo = info

            // Any sunTimer other than 16 means an offset was chosen. The entity id then becomes
            // the fixed timer id instead of the city id.
            val entityId = if (sunTimer != 16) {
                "sunsetriseTimer"
            } else {
                locationCity.value?.cityId ?: ""
            }

            weatherCondition.entityId = entityId
            weatherCondition.entityName = locationCity.value?.city ?: ""

            updateEditConditionUseCase.invoke(
                weatherCondition to index
            )
        }
    }

    /**
     * Unchecks the first checked item and checks the first item with the given sub-type, giving
     * both the sunTimerValue. Re-selecting the already checked item leaves it checked with that
     * value.
     */
    fun updateEnumWeatherData(weatherSubType: String, sunTimerValue: Int? = null) {
        _weatherData.value?.let { weatherData ->
            val newEnumData = weatherData.enumData.toMutableList().also {
                it.firstOrNull { pair -> pair.checked }?.let { oldSelected ->
                    it[it.indexOf(oldSelected)] =
                        oldSelected.copy(
                            value = sunTimerValue,
                            checked = false
                        )
                }
                it.firstOrNull { pair ->
                    pair.weatherSubType == weatherSubType
                }?.let { selected ->
                    it[it.indexOf(selected)] =
                        selected.copy(
                            value = sunTimerValue,
                            checked = true
                        )
                }
            }

            _weatherData.value = weatherData.copy(
                enumData = newEnumData
            )
        }
    }

    /**
     * Inverse of minuteToValue. Examples: 19 gives 3 × 5 = 15 minutes, 29 gives (13 − 11) × 60 =
     * 120, and 4 gives (−12 + 11) × 60 = −60.
     */
    fun valueToMinute(): Int {
        val value = sunTimer - 16
        return when (value) {
            0 -> 0
            in -11..11 -> value * 5  // -11   ~   11
            in 12..Int.MAX_VALUE -> (value - 11) * 60
            else -> (value + 11) * 60
        }
    }

    /**
     * Integer division truncates toward zero, so under an hour 59 minutes gives 11 + 16 = 27.
     * Longer offsets use one step per hour past those 11 steps: 120 gives 2 + 27 = 29, and −60
     * gives −1 + 5 = 4.
     */
    private fun minuteToValue(minutes: Int?): Int? {
        return minutes?.let {
            when (minutes) {
                in -59..59 -> minutes / 5 + 16
                in 60..Int.MAX_VALUE -> minutes / 60 + 16 + 11
                else -> minutes / 60 + 16 - 11
            }
        }
    }

    /**
     * Bridges the use case result into a suspend call. When no data comes back, it resumes with
     * (0L, true).
     */
    suspend fun queryLastRejectTime(homeId: Long): Pair<Long, Boolean> = suspendCoroutine { continuation ->
        viewModelScope.launch {
            continuation.resume(getData(familySettingUseCase.invoke(homeId)) ?: (0L to true))
        }
    }

    /**
     * Records the last time against the fixed relation id, not a home id.
     */
    fun saveRejectTime() {
        viewModelScope.launch {
            familySettingUseCase.saveLastTime(RelationUtil.relationId_2)
        }
    }

    /**
     * Stores the cycle flag under the same fixed relation id used by saveRejectTime.
     */
    fun saveCycle(isNewCycle: Boolean) {
        viewModelScope.launch {
            familySettingUseCase.saveCycle(RelationUtil.relationId_2, isNewCycle)
        }
    }
}
