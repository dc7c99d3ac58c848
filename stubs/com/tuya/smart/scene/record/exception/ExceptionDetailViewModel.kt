// Stand-in for the vendor scene bundle's view model of a scene execution's failures (absent from
// the repo): the failed lines of one execution.
package com.tuya.smart.scene.record.exception

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.core.domain.log.SceneLogDetailParam
import com.tuya.smart.scene.core.domain.log.SceneLogDetailUseCase
import com.tuya.smart.scene.model.log.ExecuteLogDetail
import com.tuya.smart.scene.model.result.data
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ExceptionDetailViewModel @Inject constructor(
    private val sceneLogDetailUseCase: SceneLogDetailUseCase
) : ViewModel() {

    private val _failures = MutableStateFlow<List<ExecuteLogDetail>>(emptyList())
    val failures: StateFlow<List<ExecuteLogDetail>> = _failures

    fun loadFailures(eventId: String?, startTime: Long, endTime: Long) {
        viewModelScope.launch {
            _failures.value = sceneLogDetailUseCase(SceneLogDetailParam(eventId, startTime, endTime)).data.orEmpty()
        }
    }
}
