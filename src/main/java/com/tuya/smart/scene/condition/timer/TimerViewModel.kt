/*
 * Holds the timer condition being edited for a scene as a StateFlow of TimerExpression, starting
 * from a default built with the application context. loadTimerCondition fills the flow from an
 * existing condition of the edited scene, and updateTime swaps in new time or loops values as the
 * user edits. saveTimerCondition reads whatever value the flow holds at that moment, builds a
 * timer SceneCondition from it, writes it into the edited scene and sends it as JSON to router
 * callbacks, so loading and edits must happen before saving.
 */
package com.tuya.smart.scene.condition.timer

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.tuya.scene.core.protocol.b.usualimpl.TimingConditionBuilder
import com.tuya.smart.scene.business.extensions.TimerExpression
import com.tuya.smart.scene.business.extensions.getDefaultTimer
import com.tuya.smart.scene.business.util.AnalysisUtil
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.UpdateEditConditionUseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.result.data
import com.tuya.smart.scene.pedestal.utils.SceneBuildUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel
class TimerViewModel @Inject constructor(
    private val loadEditSceneUseCase: LoadEditSceneUseCase,
    private val updateEditConditionUseCase: UpdateEditConditionUseCase,
    @ApplicationContext context: Context
) : ViewModel() {

    private val _timerExpression = MutableStateFlow(getDefaultTimer(context))
    val timerExpression: StateFlow<TimerExpression> = _timerExpression
    fun getLoops() = _timerExpression.value.loops
    fun loadTimerCondition(index: Int?) {
        // A null or negative index means a new condition, so the default value from construction
        // is kept.
        if (index == null || index <= -1) return
        viewModelScope.launch {
            // Each scene the use case emits replaces the flow's value, so later emissions
            // overwrite edits made through updateTime.
            loadEditSceneUseCase(Unit).collect { data ->
                val expression =
                    (data.data as NormalScene?)?.conditions?.get(index)?.expr?.firstOrNull()
                        ?.let {
                            (it as Map<String, String>).run {
                                // Missing date, loops or time become empty strings, and a missing
                                // timeZoneId falls back to the device's default zone id.
                                TimerExpression(
                                    this["date"] ?: "",
                                    this["timeZoneId"] ?: TimeZone.getDefault().id,
                                    this["loops"] ?: "",
                                    this["time"] ?: "",
                                )
                            }
                        }

                // If the scene, the condition, its expr list or its first entry is absent, the
                // default timer is emitted instead.
                _timerExpression.emit(expression ?: getDefaultTimer())
            }
        }
    }

    fun updateTime(time: String? = null, loops: String? = null) {
        // Inside run, this is the value from before either change, which is why the loops branch
        // re-reads the current time.
        _timerExpression.value.run {
            time?.let {
                _timerExpression.value = TimerExpression(this.date, this.timeZoneId, this.loops, it)
            }
            loops?.let {
                // Taking time from the flow keeps a time set in the same call: updateTime("08:00",
                // "1111111") first stores time 08:00, then keeps 08:00 while storing the new
                // loops.
                _timerExpression.value = TimerExpression(this.date, this.timeZoneId, it, _timerExpression.value.time)
            }
        }
    }

    /**
     * [conditionName] 条件名称
     * [index] 条件索引
     */
    fun saveTimerCondition(conditionName: String, index: Int?) {
        viewModelScope.launch {
            val timingConditionBuilder = TimingConditionBuilder()
            timingConditionBuilder.timeZoneId = _timerExpression.value.timeZoneId
            // Null loops, time and date are sent to the builder as empty strings.
            timingConditionBuilder.loops = _timerExpression.value.loops ?: ""
            timingConditionBuilder.time = _timerExpression.value.time ?: ""
            timingConditionBuilder.date = _timerExpression.value.date ?: ""
            val conditionBase = SceneBuildUtil.buildCondition(
                "timer", timingConditionBuilder
            )
            val sceneCondition = SceneCondition(conditionBase)
            sceneCondition.entityName = conditionName
            //condition expr时间展现值
            sceneCondition.exprDisplay = _timerExpression.value.time
            // For each expr entry that is a LinkedHashMap with string time and loops, an analytics
            // event records the time as openTime and the loops as hasRepeat.
            sceneCondition.expr.forEach { item ->
                if (item is LinkedHashMap<*, *>) {
                    item as Map<String, Any>
                    val time = item["time"]
                    val loops = item["loops"]
                    val params = mutableMapOf<String, Any>()
                    if (time is String && loops is String) {
                        params.put("openTime", time)
                        params.put("hasRepeat", loops)
                        AnalysisUtil.eventMap("ty_nv37r34g0cdnw4pn6qgojb8vbwpi9te1", params)
                    }
                }

            }
            // The index may be null here and is passed through unchanged.
            updateEditConditionUseCase(Pair(sceneCondition, index))
            val map = mapOf("condition" to sceneCondition)

            // The same JSON map is sent under both the create key and the edit key, to each router
            // service that is not null.
            MicroServiceUtil.rnRouterService?.callbackSuccess(
                "key_create_condition_router",
                JSON.toJSONString(map)
            )
            MicroServiceUtil.sceneRnRouterService?.callbackSuccess(
                "key_create_condition_router",
                JSON.toJSONString(map)
            )

            MicroServiceUtil.rnRouterService?.callbackSuccess(
                "key_edit_condition_router",
                JSON.toJSONString(map)
            )
            MicroServiceUtil.sceneRnRouterService?.callbackSuccess(
                "key_edit_condition_router",
                JSON.toJSONString(map)
            )
        }

    }


}
