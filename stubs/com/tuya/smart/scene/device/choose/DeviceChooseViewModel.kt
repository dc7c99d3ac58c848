// Stands in for the vendor scene bundle's device chooser view model (absent from the repo): the
// home's devices for a condition (by its type), an action, or a scene on a device without gateway,
// by room, after the device plug container has had its say.
package com.tuya.smart.scene.device.choose

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.core.domain.device.LoadActionDeviceListUseCase
import com.tuya.smart.scene.core.domain.device.LoadConditionDeviceListUseCase
import com.tuya.smart.scene.core.domain.device.LoadDevOptionalListUnderGroupUseCase
import com.tuya.smart.scene.core.domain.device.LoadFaceDeviceListUseCase
import com.tuya.smart.scene.core.domain.device.LoadLockDeviceListUseCase
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase
import com.tuya.smart.scene.device.aircaft.SceneDevicePlugUtil
import com.tuya.smart.scene.edit.plug.api.device.bean.SceneDeviceChooseItem
import com.tuya.smart.scene.edit.plug.api.device.bean.SceneDeviceChoosePageData
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.model.result.data
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class DeviceChooseViewModel @Inject constructor(
    private val loadConditionDeviceListUseCase: LoadConditionDeviceListUseCase,
    private val loadLockDeviceListUseCase: LoadLockDeviceListUseCase,
    private val loadFaceDeviceListUseCase: LoadFaceDeviceListUseCase,
    private val loadActionDeviceListUseCase: LoadActionDeviceListUseCase,
    private val loadEditSceneUseCase: LoadEditSceneUseCase,
    private val loadDevOptionalListUnderGroupUseCase: LoadDevOptionalListUnderGroupUseCase,
    private val context: Context
) : ViewModel() {

    /** The condition type the devices are chosen for; 0 while choosing for an action. */
    var conditionType = 0
        private set

    private val _roomDeviceListMap = MutableSharedFlow<Result<Map<SceneDeviceChoosePageData, List<SceneDeviceChooseItem>>>>(replay = 1)
    val roomDeviceListMap: SharedFlow<Result<Map<SceneDeviceChoosePageData, List<SceneDeviceChooseItem>>>> = _roomDeviceListMap

    /** The devices of the room at that tab. */
    fun devicesOf(index: Int): List<SceneDeviceChooseItem> =
        _roomDeviceListMap.replayCache.lastOrNull()?.data?.values?.elementAtOrNull(index) ?: emptyList()

    fun loadConditionDeviceList(conditionType: Int) {
        this.conditionType = conditionType
        viewModelScope.launch {
            // Type 11 is the door lock member condition: only locks offer it.
            val result = if (conditionType == 11) loadLockDeviceListUseCase(Unit) else loadConditionDeviceListUseCase(conditionType)
            publish(result) { SceneDevicePlugUtil.mPlugSceneDeviceApi.deviceChooseContainer.result?.deviceConditionChooseOptions(it) ?: it }
        }
    }

    fun loadActionDeviceList(zigbeeDevId: String?) {
        conditionType = 0
        viewModelScope.launch {
            publish(loadActionDeviceListUseCase(zigbeeDevId)) {
                SceneDevicePlugUtil.mPlugSceneDeviceApi.deviceChooseContainer.result?.deviceActionChooseOptions(it) ?: it
            }
        }
    }

    fun loadGroupDeviceList() {
        conditionType = 0
        viewModelScope.launch {
            publish(loadDevOptionalListUnderGroupUseCase(Unit)) { it }
        }
    }

    private suspend fun publish(
        result: Result<List<SceneDeviceChoosePageData>>,
        options: suspend (List<SceneDeviceChoosePageData>) -> List<SceneDeviceChoosePageData>
    ) {
        _roomDeviceListMap.emit(
            when (result) {
                is Result.Success -> Result.Success(options(result.data).associateWith { it.devices })
                is Result.Error -> result
                is Result.Loading -> result
            }
        )
    }
}
