// Stands in for the vendor scene bundle's action data point view model (absent from the repo): the
// device's (or group's) settable data points, the value chosen for each (executor properties by
// device), the dialogs that choose them, and the actions saved into the scene being edited.
package com.tuya.smart.scene.device.datapoint

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.core.domain.device.LoadActionDeviceDpListUseCase
import com.tuya.smart.scene.core.domain.device.LoadActionGroupDpListUseCase
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.UpdateEditActionUseCase
import com.tuya.smart.scene.device.datapointdetail.DeviceActionDetailBean
import com.tuya.smart.scene.device.datapointdetail.DpDialogBean
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.constant.DeviceType
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.model.result.data
import com.tuya.smart.uispecs.component.shortcutview.api.ContentViewPagerBean
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class ActionDatapointListViewModel @Inject constructor(
    private val loadActionDeviceDpListUseCase: LoadActionDeviceDpListUseCase,
    private val loadActionGroupDpListUseCase: LoadActionGroupDpListUseCase,
    private val updateEditActionUseCase: UpdateEditActionUseCase,
    private val loadEditSceneUseCase: LoadEditSceneUseCase
) : ViewModel() {

    /** Device (or group) id -> the data points chosen for it (dp id -> value). */
    val executorPropertyMap = LinkedHashMap<String, LinkedHashMap<String, Any>>()
    /** Device id -> extra properties of its action. */
    val extraPropertyMap = LinkedHashMap<String, LinkedHashMap<String, Any>>()
    /** Device id -> what its action shows: dp id -> [data point name, chosen value]. */
    val actionMapMap = LinkedHashMap<String, Map<String, List<String>>>()

    private val _deviceActionDataList = MutableSharedFlow<Result<List<DeviceActionDetailBean>>>(replay = 1)
    val deviceActionDataList: SharedFlow<Result<List<DeviceActionDetailBean>>> = _deviceActionDataList

    private val _showStepDialog = MutableSharedFlow<Pair<Boolean, DeviceActionDetailBean>?>(extraBufferCapacity = 1)
    val showStepDialog: SharedFlow<Pair<Boolean, DeviceActionDetailBean>?> = _showStepDialog

    private val _dpDialogBean = MutableSharedFlow<DpDialogBean?>(extraBufferCapacity = 1)
    val dpDialogBean: SharedFlow<DpDialogBean?> = _dpDialogBean

    private var list: List<DeviceActionDetailBean> = emptyList()

    fun loadDatapointList(sceneAction: SceneAction?, deviceId: String, deviceType: DeviceType) {
        viewModelScope.launch {
            val result = if (deviceType == DeviceType.GROUP_DEVICE) loadActionGroupDpListUseCase(deviceId)
            else loadActionDeviceDpListUseCase(deviceId)
            val beans = result.data
            if (beans != null) {
                // An action being edited: its data points start chosen with its values.
                sceneAction?.executorProperty?.forEach { (dpId, value) ->
                    val bean = beans.firstOrNull { it.functionId.toString() == dpId } ?: return@forEach
                    if (value != null) choose(bean, value)
                    bean.isHasEdit = true
                }
                list = beans
            }
            _deviceActionDataList.emit(result)
        }
    }

    /** Opens the step choice when the data point can step up or down, else its value dialog. */
    fun needShowStepCapacityDialog(bean: DeviceActionDetailBean) {
        val data = bean.deviceActionDataList?.firstOrNull()
        val hasStep = data != null && (data.stepHighDpProperty.value.isNotEmpty() || data.stepLowDpProperty.value.isNotEmpty())
        _showStepDialog.tryEmit(Pair(hasStep, bean))
    }

    fun showDpDetail(bean: DeviceActionDetailBean) {
        val data = bean.deviceActionDataList?.firstOrNull() ?: return
        val chosen = executorPropertyMap[bean.entityId]?.get(bean.functionId.toString())
        val page = ContentViewPagerBean(
            bean.functionName,
            data.options,
            data.options.indexOfFirst { it.second == chosen },
            data.min,
            data.max,
            (chosen as? Int) ?: data.min,
            data.unit
        )
        _dpDialogBean.tryEmit(DpDialogBean(bean, page))
    }

    /** The value chosen in the data point's dialog. */
    fun chooseDp(data: Any, dpDialogBean: DpDialogBean) {
        choose(dpDialogBean.deviceActionDetailBean, data)
        refreshList(dpDialogBean.deviceActionDetailBean)
    }

    private fun choose(bean: DeviceActionDetailBean, value: Any) {
        val entityId = bean.entityId ?: return
        executorPropertyMap.getOrPut(entityId) { LinkedHashMap() }[bean.functionId.toString()] = value
        val label = bean.deviceActionDataList?.firstOrNull()?.options?.firstOrNull { it.second == value }?.first
            ?: value.toString() + (bean.deviceActionDataList?.firstOrNull()?.unit ?: "")
        bean.currentValue = label
        bean.isHasChoose = true
        actionMapMap[entityId] = (actionMapMap[entityId] ?: emptyMap()) + (bean.functionId.toString() to listOf(bean.functionName ?: "", label))
    }

    /** A step chosen in the step dialog: the data point's direction and size. */
    fun putStepExecutorProperty(bean: DeviceActionDetailBean) {
        val entityId = bean.entityId ?: return
        val data = bean.deviceActionDataList?.firstOrNull() ?: return
        executorPropertyMap[entityId] = linkedMapOf(
            "dpId" to bean.functionId,
            "type" to (data.type ?: ""),
            "step" to data.step
        )
        bean.isHasChoose = true
    }

    fun hasStepFeatureForExecutorProperty(property: Map<String, Any>): Boolean =
        property.containsKey("step") && property.containsKey("type")

    fun refreshList(bean: DeviceActionDetailBean) {
        list = list.map { if (it.functionId == bean.functionId) bean else it }
        _deviceActionDataList.tryEmit(Result.Success(list.toList()))
    }

    fun saveActions(actions: List<SceneAction>, actionIndex: Int?, isFromRn: Boolean) {
        viewModelScope.launch {
            updateEditActionUseCase(Pair(actions, actionIndex))
            if (isFromRn) {
                val json = JSON.toJSONString(actions)
                MicroServiceUtil.getRnRouterService()?.callbackSuccess("key_create_action_router", json)
                MicroServiceUtil.getSceneRnRouterService()?.callbackSuccess("key_create_action_router", json)
                MicroServiceUtil.getRnRouterService()?.callbackSuccess("key_edit_action_router", json)
                MicroServiceUtil.getSceneRnRouterService()?.callbackSuccess("key_edit_action_router", json)
            }
        }
    }
}
