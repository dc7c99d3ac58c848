/*
 * Holds the geofencing trigger modes offered for a scene condition, and which one is checked, in a
 * StateFlow the screen observes. loadGeofenceCondition first publishes the mode list. When an
 * existing condition is being edited, it then reads that condition's expression and checks the
 * matching mode through updateGeofencingModes. updateGeofencingModes moves the check mark from the
 * previously checked mode to the chosen one. saveGeoCondition hands the finished condition to the
 * edit use case.
 */
package com.tuya.smart.scene.condition.geofencing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tuya.smart.scene.business.util.ConfigUtil
import com.tuya.smart.scene.condition.R
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.UpdateEditConditionUseCase
import com.tuya.smart.scene.model.condition.ConditionExtraInfo
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.constant.GeofencingType
import com.tuya.smart.scene.model.result.data

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class GeofencingModeViewModel @Inject constructor(private val updateEditConditionUseCase: UpdateEditConditionUseCase,
                                                  private val loadEditConditionUseCase: LoadEditSceneUseCase) : ViewModel() {

    /**
     * The mode set is fixed when the view model is built. It has two modes (enter, exit) unless
     * the config supports inside and outside, and four modes otherwise. Every mode starts
     * unchecked.
     */
    private val originalModes = if (!ConfigUtil.isSupportGeoInSideAndOutSide()) {
        listOf(GeofencingMode(GeofencingType.GEOFENCING_TYPE_ENTER,
            R.string.ty_scene_geofence_arrive,
            R.string.ty_scene_geofence_arrive_desc, false),
            GeofencingMode(GeofencingType.GEOFENCING_TYPE_EXIT,
                R.string.ty_scene_geofence_leave,
                R.string.ty_scene_geofence_leave_desc, false)
        )
    } else {
        listOf(
            GeofencingMode(GeofencingType.GEOFENCING_TYPE_ENTER,
                R.string.ty_scene_geofence_arrive,
                R.string.ty_scene_geofence_arrive_desc, false),
            GeofencingMode(GeofencingType.GEOFENCING_TYPE_EXIT,
                R.string.ty_scene_geofence_leave,
                R.string.ty_scene_geofence_leave_desc, false),
            GeofencingMode(GeofencingType.GEOFENCING_TYPE_INSIDE,
                R.string.ty_scene_geofence_in,
                R.string.ty_scene_geofence_in_desc, false),
            GeofencingMode(GeofencingType.GEOFENCING_TYPE_OUTSIDE,
                R.string.ty_scene_geofence_out,
                R.string.ty_scene_geofence_out_desc, false))
    }
    private val _geofencingModes: MutableStateFlow<List<GeofencingMode>> =
        MutableStateFlow(originalModes)
    val geofencingModes: MutableStateFlow<List<GeofencingMode>> = _geofencingModes

    /**
     * Set from the loaded condition when one is being edited; it stays null when index is -1 or
     * below.
     */
    var extraInfo: ConditionExtraInfo? = null

    fun loadGeofenceCondition(index: Int, source: String?) {
        viewModelScope.launch {
            // The list is emitted before the saved condition is read because updateGeofencingModes
            // works on the current value. So when a source is given, the saved type is matched
            // against the two-item list only.
            if (source.isNullOrEmpty()) {
                _geofencingModes.emit(originalModes)
            } else {
                //有来源时只显示前两个模式（到达、离开）
                _geofencingModes.emit(originalModes.subList(0, 2))
            }
            if (index > -1) {
                loadEditConditionUseCase(Unit).collect { result ->
                    val condition = result.data?.conditions?.get(index)
                    extraInfo = condition?.extraInfo
                    // The third element of the first expression entry is compared with each
                    // GeofencingType's type value. An entry with fewer than three elements, or a
                    // value that matches no type, leaves every mode unchecked.
                    condition?.let { sceneData ->
                        sceneData.expr.firstOrNull()?.let {
                            (it as List<*>).takeIf { i -> i.size > 2 }?.let { expr ->
                                when (expr[2]) {
                                    GeofencingType.GEOFENCING_TYPE_ENTER.type -> {
                                        updateGeofencingModes(GeofencingType.GEOFENCING_TYPE_ENTER)
                                    }
                                    GeofencingType.GEOFENCING_TYPE_EXIT.type -> {
                                        updateGeofencingModes(GeofencingType.GEOFENCING_TYPE_EXIT)
                                    }
                                    GeofencingType.GEOFENCING_TYPE_INSIDE.type -> {
                                        updateGeofencingModes(GeofencingType.GEOFENCING_TYPE_INSIDE)
                                    }
                                    GeofencingType.GEOFENCING_TYPE_OUTSIDE.type -> {
                                        updateGeofencingModes(GeofencingType.GEOFENCING_TYPE_OUTSIDE)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun updateGeofencingModes(geofencingType: GeofencingType) {
        // Works on a copy and assigns a new list, so the StateFlow receives a fresh value. For
        // example, [ENTER checked, EXIT] with EXIT gives [ENTER, EXIT checked]. Choosing INSIDE
        // while only two modes are shown unchecks ENTER and checks nothing.
        val modes = _geofencingModes.value.toMutableList()
        // 将先前选中的模式从选中状态中移除
        modes.find { it.checked }?.let {
            modes[modes.indexOf(it)] = GeofencingMode(it.type, it.geofencingName, it.geofencingExplain, false)
        }
        // 将新的选中模式添加到选中状态中
        modes.find { it.type == geofencingType }?.let {
            modes[modes.indexOf(it)] = GeofencingMode(it.type, it.geofencingName, it.geofencingExplain, true)
        }
        _geofencingModes.value = modes
    }

    fun saveGeoCondition(geoCondition: SceneCondition, index: Int) {
        viewModelScope.launch {
            // Launched in viewModelScope, so the call is tied to this view model's lifetime.
            updateEditConditionUseCase(Pair(geoCondition, index))
        }
    }

}
