package com.tordeto.create

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.tuya.scene.core.protocol.b.usualimpl.TimingConditionBuilder
import com.tuya.scene.core.protocol.expr.usualimpl.SunSetRiseRule
import com.tuya.scene.core.protocol.expr.usualimpl.ValueRule
import com.tuya.smart.scene.condition.timer.TimerViewModel
import com.tuya.smart.scene.condition.weather.WeatherListViewModel
import com.tuya.smart.scene.condition.weather.detail.WeatherDetailViewModel
import com.tuya.smart.scene.core.domain.condition.LoadEditWeatherDetailUseCase
import com.tuya.smart.scene.core.domain.condition.LoadWeatherDetailUseCase
import com.tuya.smart.scene.core.domain.condition.LoadWeatherListUseCase
import com.tuya.smart.scene.core.domain.condition.LocateCityByCoordinateUseCase
import com.tuya.smart.scene.core.domain.edit.FamilySettingUseCase
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.UpdateEditConditionUseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.constant.ConditionMatch
import com.tuya.smart.scene.model.constant.TimerType
import com.tuya.smart.scene.model.constant.WeatherType
import com.tuya.smart.scene.repository.api.FamilySettingRepository
import com.tuya.smart.scene.repository.db.SceneDataBase
import com.tuya.smart.scene.repository.repository.DefaultConditionRepository
import com.tuya.smart.scene.repository.repository.DefaultEditScenePedestalRepository
import com.tuya.smart.scene.repository.repository.DefaultEditSceneRepository
import com.tuya.smart.standin.SceneSdk
import com.tuya.smart.standin.StandInStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rules of the scene editor's conditions (timer, weather), on the scene being edited. */
@RunWith(RobolectricTestRunner::class)
class SceneConditionsTest {
    private val pedestal = DefaultEditScenePedestalRepository()
    private val editScene = DefaultEditSceneRepository(pedestal)
    private val conditions = DefaultConditionRepository(SceneSdk(), SceneDataBase(null))
    private val dispatcher = Dispatchers.Main

    @After
    fun stop() {
        stopKoin()
        StandInStore.reset()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun editing(vararg condition: SceneCondition, matchType: ConditionMatch = ConditionMatch.MATCH_TYPE_OR) =
        pedestal.setEditScene(NormalScene(conditions = condition.toList(), matchType = matchType.type))

    private fun weatherDetail() = WeatherDetailViewModel(
        LocateCityByCoordinateUseCase(conditions, dispatcher),
        LoadWeatherDetailUseCase(conditions, dispatcher),
        LoadEditWeatherDetailUseCase(conditions, dispatcher),
        UpdateEditConditionUseCase(editScene, dispatcher),
        LoadEditSceneUseCase(editScene, dispatcher),
        FamilySettingUseCase(object : FamilySettingRepository {
            override suspend fun queryLastRejectTime(homeId: Long) = 0L to true
            override suspend fun saveLastTime(homeId: Long, time: Long) {}
            override suspend fun saveCycle(homeId: Long, isNewCycle: Boolean) {}
        }, dispatcher)
    )

    @Test
    fun `a timer's repeat days and time are read from its condition and saved back into it`() {
        editing(SceneCondition(TimingConditionBuilder().apply { loops = "0100010"; time = "07:30" }.build()))
        val timer = TimerViewModel(LoadEditSceneUseCase(editScene, dispatcher), UpdateEditConditionUseCase(editScene, dispatcher),
            ApplicationProvider.getApplicationContext())
        timer.loadTimerCondition(0)
        idle()
        assertEquals("0100010", timer.getLoops())
        assertEquals("07:30", timer.timerExpression.value.time)

        timer.updateTime(loops = TimerType.MODE_REPEAT_WEEKEND.type)
        timer.saveTimerCondition("Schedule", 0)
        idle()
        val saved = editScene.editScene.value!!.conditions!!.single()
        assertEquals(mapOf("loops" to "1000001", "time" to "07:30"), (saved.expr.single() as Map<*, *>).filterKeys { it == "loops" || it == "time" })
        assertEquals("Schedule" to "07:30", saved.entityName to saved.exprDisplay)
    }

    @Test
    fun `a temperature saved in Celsius opens in Fahrenheit with its operator and city`() {
        val detail = weatherDetail()
        detail.locateCity("-3.70", "40.42")
        detail.loadTempData(-1)
        idle()
        detail.changeValueOperator(">")
        detail.updateTempValue(25)
        val condition = SceneCondition(3, expr = listOf(ValueRule.newInstance("temp", ">", 25).getExpr())).apply { entitySubIds = "temp" }
        detail.saveWeatherCondition(condition, null, detail.weatherData.value)
        idle()

        StandInStore.get().sceneFahrenheit = true
        val reopened = weatherDetail()
        reopened.loadTempData(0)
        idle()
        val value = reopened.weatherData.value!!.valueData!!
        assertEquals(77, value.value)
        assertEquals(listOf("<" to false, "==" to false, ">" to true), value.operators)
        assertEquals("Madrid", reopened.locationCity.value?.city)
    }

    @Test
    fun `a sunset timer condition opens on its offset and city`() {
        editing(SceneCondition(16, expr = SunSetRiseRule.newInstance("c2", "sunset", 60).getExpr()).apply {
            entitySubIds = WeatherType.WEATHER_TYPE_SUN_TIMER.type
            entityName = "Barcelona"
        })
        val detail = weatherDetail()
        detail.loadWeatherData(WeatherType.WEATHER_TYPE_SUN_TIMER, 0)
        idle()
        assertEquals(28, detail.sunTimer)
        assertEquals(60, detail.valueToMinute())
        assertEquals(listOf("sunset"), detail.weatherData.value!!.enumData.filter { it.checked }.map { it.weatherSubType })
        assertEquals("c2" to "Barcelona", detail.locationCity.value?.cityId to detail.locationCity.value?.city)
    }

    @Test
    fun `under all conditions the weather list marks the kind the scene already has`() {
        val temperature = SceneCondition(3, expr = listOf(ValueRule.newInstance("temp", "<", 5).getExpr())).apply { entitySubIds = "temp" }
        fun conflicts(match: ConditionMatch): List<String> {
            editing(temperature, matchType = match)
            val list = WeatherListViewModel(LoadWeatherListUseCase(conditions, dispatcher), LoadEditSceneUseCase(editScene, dispatcher))
            val job = MainScope().launch { list.loadWeatherListData() }
            idle()
            job.cancel()
            return list.weatherList.value.filter { it.isConflict }.map { it.entitySubId }
        }
        assertEquals(listOf("temp"), conflicts(ConditionMatch.MATCH_TYPE_AND))
        assertEquals(emptyList<String>(), conflicts(ConditionMatch.MATCH_TYPE_OR))
    }
}
