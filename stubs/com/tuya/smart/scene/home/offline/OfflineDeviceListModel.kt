// Stand-in for the vendor scene bundle's view model of the offline-device prompt (absent from the
// repo): the actions of the scene whose device is offline.
package com.tuya.smart.scene.home.offline

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.core.domain.home.LoadOfflineDeviceUserCase
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.result.data
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class OfflineDeviceListModel @Inject constructor(
    private val loadOfflineDeviceUserCase: LoadOfflineDeviceUserCase
) : ViewModel() {

    private val _offlineActions = MutableStateFlow<List<SceneAction>>(emptyList())
    val offlineActions: StateFlow<List<SceneAction>> = _offlineActions

    fun loadOfflineDevices(sceneId: String) {
        viewModelScope.launch {
            _offlineActions.value = loadOfflineDeviceUserCase(sceneId).data.orEmpty()
        }
    }
}
