// Stand-in for the vendor scene bundle's view model of the scene log screen (absent from the repo):
// pages of the home's scene executions (of one device when given), the lines of one execution and
// the scene it ran.
package com.tuya.smart.scene.record.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.domain.edit.LoadSceneDetailParam
import com.tuya.smart.scene.core.domain.edit.LoadSceneDetailUseCase
import com.tuya.smart.scene.core.domain.log.SceneLogDetailListUseCase
import com.tuya.smart.scene.core.domain.log.SceneLogDetailParam
import com.tuya.smart.scene.core.domain.log.SceneLogsListParam
import com.tuya.smart.scene.core.domain.log.SceneLogsListUseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.log.ExecuteLogDetail
import com.tuya.smart.scene.model.log.ExecuteLogList
import com.tuya.smart.scene.model.result.data
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SceneLogsViewModel @Inject constructor(
    private val sceneLogsListUseCase: SceneLogsListUseCase,
    private val loadSceneDetailUseCase: LoadSceneDetailUseCase,
    private val sceneLogDetailListUseCase: SceneLogDetailListUseCase
) : ViewModel() {

    private val _logs = MutableStateFlow<List<ExecuteLogList>>(emptyList())
    /** The pages loaded so far, oldest request first. */
    val logs: StateFlow<List<ExecuteLogList>> = _logs

    private val _detail = MutableStateFlow<List<ExecuteLogDetail>>(emptyList())
    val detail: StateFlow<List<ExecuteLogDetail>> = _detail

    private val _scene = MutableStateFlow<NormalScene?>(null)
    val scene: StateFlow<NormalScene?> = _scene

    /** Loads a page of [size] executions within the last [days] days, after the given one when paging on. */
    fun loadLogs(days: Int, size: Int, deviceId: String? = null, lastId: String? = null, lastRecordTime: Long? = null) {
        val end = System.currentTimeMillis()
        viewModelScope.launch {
            sceneLogsListUseCase(SceneLogsListParam(end - days * DAY, end, size, lastId, lastRecordTime, deviceId)).data?.let {
                _logs.value = if (lastId == null) listOf(it) else _logs.value + it
            }
        }
    }

    fun loadDetail(eventId: String?, startTime: Long, endTime: Long, sceneId: String?) {
        viewModelScope.launch {
            _detail.value = sceneLogDetailListUseCase(SceneLogDetailParam(eventId, startTime, endTime)).data.orEmpty()
            _scene.value = sceneId?.let { loadSceneDetailUseCase(LoadSceneDetailParam(RelationUtil.relationId_2, it)).data }
        }
    }

    companion object {
        private const val DAY = 24L * 60 * 60 * 1000
    }
}
