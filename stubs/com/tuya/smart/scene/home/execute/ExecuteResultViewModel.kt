// Stand-in for the vendor scene bundle's view model of a scene run's result (absent from the
// repo): the scene's name and which of its devices did not take part.
package com.tuya.smart.scene.home.execute

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.domain.edit.LoadSceneDetailParam
import com.tuya.smart.scene.core.domain.edit.LoadSceneDetailUseCase
import com.tuya.smart.scene.core.domain.execute.LoadExecuteResultUseCase
import com.tuya.smart.scene.core.domain.execute.ReleaseDeviceMonitorUseCase
import com.tuya.smart.scene.core.domain.home.LoadSimpleSceneUseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.result.data
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ExecuteResultViewModel @Inject constructor(
    private val loadExecuteResultUseCase: LoadExecuteResultUseCase,
    private val loadSimpleSceneUseCase: LoadSimpleSceneUseCase,
    private val loadSceneDetailUseCase: LoadSceneDetailUseCase,
    private val releaseDeviceMonitorUseCase: ReleaseDeviceMonitorUseCase
) : ViewModel() {

    private val _scene = MutableStateFlow<NormalScene?>(null)
    val scene: StateFlow<NormalScene?> = _scene

    /** Ids of the scene's devices that did not take part (offline or gone). */
    private val _failedDevices = MutableStateFlow<List<String>?>(null)
    val failedDevices: StateFlow<List<String>?> = _failedDevices

    fun loadExecuteResult(sceneId: String) {
        viewModelScope.launch {
            _scene.value = loadSimpleSceneUseCase(RelationUtil.relationId_2 to sceneId).data
                ?: loadSceneDetailUseCase(LoadSceneDetailParam(RelationUtil.relationId_2, sceneId)).data
            _failedDevices.value = loadExecuteResultUseCase(sceneId).data.orEmpty()
        }
    }

    fun releaseDeviceMonitor() {
        viewModelScope.launch { releaseDeviceMonitorUseCase(Unit) }
    }
}
