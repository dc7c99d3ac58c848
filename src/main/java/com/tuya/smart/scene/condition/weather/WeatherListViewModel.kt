/*
 * Loads the weather condition entities into a state flow for the weather list screen. Each
 * emission of the weather use case first publishes the items with no conflict flag, then loads the
 * scene being edited and reloads the list with conflict flags. The nested collects run one after
 * another, so the flagged list replaces the unflagged one only after the scene has loaded.
 */
package com.tuya.smart.scene.condition.weather

import androidx.lifecycle.ViewModel
import com.tuya.smart.scene.business.extensions.judgeEntityTypeIsConflict
import com.tuya.smart.scene.core.domain.condition.LoadWeatherListUseCase
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase
import com.tuya.smart.scene.model.constant.ConditionMatch
import com.tuya.smart.scene.model.result.getData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect

class WeatherListViewModel @Inject constructor(
    private val loadWeatherListUseCase: LoadWeatherListUseCase,
    private val loadEditSceneUseCase: LoadEditSceneUseCase
) : ViewModel() {

    /**
     * Backing state starts empty, so observers see an empty list before the first load finishes.
     */
    private val _weatherList = MutableStateFlow<List<WeatherListData>>(emptyList())
    val weatherList: StateFlow<List<WeatherListData>> = _weatherList

    /**
     * Suspends until every nested flow completes, so it must be called from a coroutine the caller
     * owns.
     */
    suspend fun loadWeatherListData() {
        loadWeatherListUseCase(Unit)
            .collect {
                // First pass with no conflict flags; a result with no data clears the list to
                // empty.
                _weatherList.value =
                    getData(it)?.map { data ->
                        WeatherListData(
                            data.entitySubId,
                            data.entityName)
                    } ?: emptyList()
                // Reload the list with conflict flags once the edited scene is available
                loadEditSceneUseCase(Unit)
                    .collect {
                        // Skips only this scene emission, leaving the unflagged list in place.
                        val sceneData = getData(it) ?: return@collect
                        loadWeatherListUseCase(Unit)
                            .collect {
                                    // An item is flagged only when the scene's match type is AND
                                    // and its entitySubId conflicts with the scene's existing
                                    // conditions; with any other match type every flag is false.
                                    getData(it)?.map { data ->
                                        WeatherListData(
                                            data.entitySubId,
                                            data.entityName,
                                            ConditionMatch.getByValue(sceneData.matchType) == ConditionMatch.MATCH_TYPE_AND &&
                                                    judgeEntityTypeIsConflict(
                                                        entitySubId = data.entitySubId,
                                                        conditions = sceneData.conditions
                                                    )
                                        )
                                    }.run {
                                        _weatherList.value = this ?: emptyList()
                                    }
                            }
                    }
            }
    }

}
