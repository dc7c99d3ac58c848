// Stand-in for the vendor scene bundle's view model of a device's scenes (absent from the repo):
// the home's tap-to-run scenes and automations that use the device, and the scene operations.
package com.tuya.smart.scene.home.device

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.core.domain.home.LoadSceneAllListUseCase
import com.tuya.smart.scene.home.SceneOperateViewModelDelegate
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.result.data
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DeviceScenesVieModel @Inject constructor(
    private val loadSceneAllListUseCase: LoadSceneAllListUseCase,
    sceneOperateViewModelDelegate: SceneOperateViewModelDelegate
) : ViewModel(), SceneOperateViewModelDelegate by sceneOperateViewModelDelegate {

    private val _manualList = MutableStateFlow<List<NormalScene>>(emptyList())
    val manualList: StateFlow<List<NormalScene>> = _manualList

    private val _automationList = MutableStateFlow<List<NormalScene>>(emptyList())
    val automationList: StateFlow<List<NormalScene>> = _automationList

    /** Loads the scenes that use the device (or group), by its id. */
    fun loadDeviceSceneList(id: String) {
        viewModelScope.launch {
            loadSceneAllListUseCase(id).data?.let { (manual, automation) ->
                _manualList.value = manual
                _automationList.value = automation
            }
        }
    }
}
