// Stands in for the vendor scene bundle's effective-period view model (absent): the precondition
// being edited (interval, times, repeat, city), the city looked up by id or coordinates, and the
// home-location prompt's decline time and cycle; constructor as its _Factory calls it.
package com.tuya.smart.scene.construct.extension

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.domain.condition.LocateCityByCoordinateUseCase
import com.tuya.smart.scene.core.domain.edit.FamilySettingUseCase
import com.tuya.smart.scene.core.domain.extension.LocateCityByCityIdUseCase
import com.tuya.smart.scene.model.condition.LocationCity
import com.tuya.smart.scene.model.constant.TimeInterval
import com.tuya.smart.scene.model.constant.TimerType
import com.tuya.smart.scene.model.edit.PreCondition
import com.tuya.smart.scene.model.edit.PreConditionExpr
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.model.result.getData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.TimeZone

class EffectivePeriodViewModel(
    private val locateCityByCoordinateUseCase: LocateCityByCoordinateUseCase,
    private val locateCityByCityIdUseCase: LocateCityByCityIdUseCase,
    private val familySettingUseCase: FamilySettingUseCase
) : ViewModel() {

    private val _preCondition = MutableStateFlow(PreCondition().apply {
        condType = "timeCheck"
        expr = PreConditionExpr().apply {
            timeInterval = TimeInterval.TIME_INTERVAL_ALL_DAY.value
            start = "00:00"
            end = "23:59"
            loops = TimerType.MODE_REPEAT_EVERYDAY.type
            timeZoneId = TimeZone.getDefault().id
        }
    })
    val preCondition: StateFlow<PreCondition> = _preCondition

    suspend fun locateCityByCityId(cityId: Long): Result<LocationCity> =
        locateCityByCityIdUseCase.invoke(cityId.toString())

    fun loadEffectiveTime(preCondition: PreCondition) {
        _preCondition.value = preCondition
    }

    /** A non-null argument replaces that field of the precondition; a new object is emitted. */
    fun updateEffectiveTime(
        timeInterval: String? = null,
        start: String? = null,
        end: String? = null,
        loops: String? = null,
        cityName: String? = null,
        cityId: String? = null
    ) {
        val old = _preCondition.value
        val oldExpr = old.expr ?: PreConditionExpr()
        _preCondition.value = PreCondition().apply {
            id = old.id
            condType = old.condType
            expr = PreConditionExpr().apply {
                this.timeInterval = timeInterval ?: oldExpr.timeInterval
                this.start = start ?: oldExpr.start
                this.end = end ?: oldExpr.end
                this.loops = loops ?: oldExpr.loops
                this.cityName = cityName ?: oldExpr.cityName
                this.cityId = cityId ?: oldExpr.cityId
                this.timeZoneId = oldExpr.timeZoneId ?: TimeZone.getDefault().id
            }
        }
    }

    fun locateCity(lon: String, lat: String, forceName: String?) {
        viewModelScope.launch {
            locateCityByCoordinateUseCase.invoke(Pair(lon, lat)).getData()?.let {
                updateEffectiveTime(cityName = if (forceName.isNullOrEmpty()) it.city else forceName, cityId = it.cityId)
            }
        }
    }

    suspend fun queryLastRejectTime(relationId: Long): Pair<Long, Boolean> =
        familySettingUseCase.invoke(relationId).getData() ?: Pair(0L, false)

    fun saveCycle(isNewCycle: Boolean) {
        viewModelScope.launch { familySettingUseCase.saveCycle(RelationUtil.getRelationId_2(), isNewCycle) }
    }

    fun saveRejectTime() {
        viewModelScope.launch { familySettingUseCase.saveLastTime(RelationUtil.getRelationId_2()) }
    }
}
