/*
 * Backs a screen where the user picks a device datapoint and turns it into a scene condition.
 * loadDatapointList fills the list shown as name/group pairs. getDatapointDetail publishes one
 * datapoint into datapointDetail, either from the condition being edited (restoring its operator,
 * value or chosen option from the saved expression) or from a device's list by index. The change
 * and update methods then rebuild that detail whenever the user changes a selection, operator or
 * value. saveDeviceCondition turns the current detail into a SceneCondition, stores it at
 * editIndex and passes it as JSON to the router callbacks. For temperature datapoints the held
 * value is an index into the temp* lists that getDatapointDetail fills, so loading must come
 * before saving.
 */
package com.tuya.smart.scene.device.datapoint

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.alibaba.fastjson.JSON
import com.tuya.scene.core.protocol.expr.usualimpl.ValueRule
import com.tuya.smart.api.MicroContext
import com.tuya.smart.scene.business.util.ConfigUtil
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.business.util.PercentUtil
import com.tuya.smart.scene.business.util.TempUtil
import com.tuya.smart.scene.business.util.TimeUtil
import com.tuya.smart.scene.core.whileViewSubscribed
import com.tuya.smart.scene.core.domain.device.LoadConditionDeviceDpListUseCase
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.UpdateEditConditionUseCase
import com.tuya.smart.scene.device.R
import com.tuya.smart.scene.lib.util.DeviceUtil
import com.tuya.smart.scene.model.condition.ConditionExtraInfo
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.constant.DatapointType
import com.tuya.smart.scene.model.device.DeviceConditionData
import com.tuya.smart.scene.model.device.OtherTypeData
import com.tuya.smart.scene.model.device.SchemaExt
import com.tuya.smart.scene.model.device.ValueTypeData
import com.tuya.smart.scene.model.result.data

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Injected with the use cases that load a device's datapoints, read the scene being edited and
 * write an edited condition back into it.
 */
class ConditionDatapointListViewModel @Inject constructor(
    private val loadConditionDeviceDpListUseCase: LoadConditionDeviceDpListUseCase,
    private val loadEditSceneUseCase: LoadEditSceneUseCase,
    private val updateEditConditionUseCase: UpdateEditConditionUseCase
) : ViewModel() {

    /** 温度单位换算时用到的数值列表 */
    var tempOriginRangeList: List<Int>? = null
    /**
     * Second list of the triple from TempUtil.generateTempValueList; at save, the entry at the
     * held value index is stored in convertTemp under the shown temperature unit.
     */
    var tempConvertRangeList: List<Int>? = null
    /**
     * Third list of the same triple, filled at the same time as the other two.
     */
    var tempConvertWithScaleRangeList: List<String>? = null
    /**
     * Scale of the temperature datapoint captured at load; saveDeviceCondition reads the scale
     * from valueTypeData instead.
     */
    var dpScale: Int? = null

    /**
     * Index of the condition inside the edited scene. It is set only when the detail comes from
     * the edit scene, and stays null for a condition built from a device's list; it is passed with
     * the saved condition so the use case knows which entry to replace.
     */
    private var editIndex: Int? = null

    /**
     * Raw datapoints from the use case; only their derived name/group pairs are exposed.
     */
    private val _datapointList = MutableStateFlow<List<DeviceConditionData>>(emptyList())
    /**
     * Datapoint being configured; null until getDatapointDetail finds one, and every update method
     * returns early while it is null.
     */
    private val _datapointDetail = MutableStateFlow<DeviceConditionData?>(null)
    /**
     * CONFLATED keeps only the newest pending navigation event, so trySend never suspends and an
     * uncollected event is replaced by a later one.
     */
    private val _navigationCal = Channel<CalTypeNav>(Channel.CONFLATED)

    val datapointDetail: StateFlow<DeviceConditionData?> = _datapointDetail
    /**
     * Each datapoint becomes (name, name of its first group); the group is null when mcGroups is
     * null or empty. The flow starts empty and runs while a view is subscribed.
     */
    val datapointList = _datapointList.map {
        it.map { deviceDp ->
            // Pair(dp name, group name)
            Pair(deviceDp.datapointName, deviceDp.mcGroups?.firstOrNull()?.groupName)
        }
    }.stateIn(viewModelScope, whileViewSubscribed, emptyList())

    /**
     * receiveAsFlow hands each event to a single collector, so one navigation request is consumed
     * once.
     */
    val navigationCal: Flow<CalTypeNav>
        get() = _navigationCal.receiveAsFlow()

    /**
     * Temperature unit sign for display, set while loading; saving falls back to
     * ConfigUtil.getTempUnitSign() when it is still null.
     */
    var showTempUnit: String? = null

    /**
     * A null result from the use case is emitted as an empty list, so the mapped list never holds
     * stale entries from a failed load.
     */
    fun loadDatapointList(deviceId: String) {
        viewModelScope.launch {
            _datapointList.emit(
                loadConditionDeviceDpListUseCase
                    .invoke(deviceId)
                    .data ?: listOf()
            )
        }
    }

    /**
     * Single-choice selection: unchecks the first checked option, then checks the first option
     * whose key matches. Example: A(checked), B with key "B" gives A unchecked, B checked. A key
     * with no match leaves nothing checked.
     */
    fun updateOtherDatapoint(datapointKey: String) {
        val detail = _datapointDetail.value ?: return
        // A null option list stays null in the rebuilt detail.
        val otherTypeDataList = detail.otherTypeData?.run {
            toMutableList().apply {
                firstOrNull { it.checked }?.let {
                    val idx = indexOf(it)
                    set(
                        idx,
                        OtherTypeData(
                            it.datapointKey,
                            it.datapointOption,
                            false,
                            it.virtualItem
                        )
                    )
                }
                // The newly checked entry is built without the virtualItem argument that the
                // uncheck step passes along.
                firstOrNull { it.datapointKey == datapointKey }?.let {
                    val idx = indexOf(it)
                    set(idx, OtherTypeData(it.datapointKey, it.datapointOption, true))
                }
            }
        }

        // A new DeviceConditionData is assigned, rather than mutating the old one, so the
        // StateFlow emits the change.
        _datapointDetail.value = DeviceConditionData(
            detail.deviceId,
            detail.datapointType,
            detail.datapointId,
            detail.datapointName,
            detail.deviceIcon,
            detail.valueTypeData,
            otherTypeDataList,
            detail.entityType,
            detail.extraInfo,
            detail.mcGroups
        )
    }

    // 更新时间计算结果
    fun updateCalTypeDatapoint(datapointKey: String , timeWindow : Long ?=null) {
        // Unchecks the current choice like updateOtherDatapoint, but re-checks an option only for
        // a "duration" datapoint. Then the option matching the key that is also a virtual item
        // becomes checked, with its text set from the time window.
        val detail = _datapointDetail.value ?: return
        val otherTypeDataList = detail.otherTypeData?.run {
            toMutableList().apply {
                firstOrNull { it.checked }?.let {
                    val idx = indexOf(it)
                    set(
                        idx,
                        OtherTypeData(
                            it.datapointKey,
                            it.datapointOption,
                            false,
                            it.virtualItem
                        )
                    )
                }
            }
        }

        // 时长计算：更新 timeWindow 以及选中项的展示文本
        if (detail.extraInfo?.calType  == "duration"){
            // Written into the existing extraInfo object; the rebuilt detail below passes that
            // same extraInfo, so the time window carries over. A null timeWindow is stored as 0.
            _datapointDetail.value?.extraInfo?.timeWindow = timeWindow ?:0L
            otherTypeDataList?.run {
                firstOrNull { it.datapointKey == datapointKey && it.virtualItem == true}?.let {
                    val idx = indexOf(it)
                    // Text comes from the window in seconds; null counts as 0 seconds.
                    val desc = TimeUtil.secondToShowText(timeWindow?.toInt() ?: 0)
                    set(
                        idx,
                        OtherTypeData(
                            it.datapointKey,
                            it.datapointOption,
                            true,
                            true,
                            desc
                        )
                    )
                }
            }
        }

        _datapointDetail.value = DeviceConditionData(
            detail.deviceId,
            detail.datapointType,
            detail.datapointId,
            detail.datapointName,
            detail.deviceIcon,
            detail.valueTypeData,
            otherTypeDataList,
            detail.entityType,
            detail.extraInfo,
            detail.mcGroups
        )
    }

    /**
     * Operators are (name, selected) pairs. The first selected one is cleared and the first with
     * the given name is selected. Example: [(">",true),("<",false)] with "<" gives
     * [(">",false),("<",true)]. An unknown name leaves none selected, and saving then uses "==".
     */
    fun changeValueOperator(operator: String) {
        val detail = _datapointDetail.value ?: return
        val operators = detail.valueTypeData?.operators?.run {
            toMutableList().apply {
                firstOrNull { it.second }?.let {
                    set(indexOf(it), Pair(it.first, false))
                }
                firstOrNull { it.first == operator }?.let {
                    set(indexOf(it), Pair(it.first, true))
                }
            }
        }
        _datapointDetail.value = DeviceConditionData(
            detail.deviceId,
            detail.datapointType,
            detail.datapointId,
            detail.datapointName,
            detail.deviceIcon,
            detail.valueTypeData?.run {
                // Copies every field except operators; a null operator list becomes an empty one.
                ValueTypeData(
                    value,
                    operators ?: listOf(),
                    unit,
                    min,
                    scale,
                    max,
                    step
                )
            },
            detail.otherTypeData,
            detail.entityType,
            detail.extraInfo,
            detail.mcGroups
        )
    }

    /**
     * Replaces only the held value. For temperature datapoints this value is an index into
     * tempOriginRangeList, not a reading.
     */
    fun updateValueData(value: Int) {
        val detail = _datapointDetail.value ?: return
        val valueTypeData = detail.valueTypeData?.run {
            ValueTypeData(
                value,
                operators,
                unit,
                min,
                scale,
                max,
                step
            )
        }

        _datapointDetail.value = DeviceConditionData(
            detail.deviceId,
            detail.datapointType,
            detail.datapointId,
            detail.datapointName,
            detail.deviceIcon,
            valueTypeData,
            detail.otherTypeData,
            detail.entityType,
            detail.extraInfo,
            detail.mcGroups
        )
    }

    /**
     * Writes the value into the current ValueTypeData in place without assigning a new detail. The
     * StateFlow therefore does not emit, but later reads such as saveDeviceCondition see the new
     * value.
     */
    fun updateTimeValueData(value: Int) {
        if (_datapointDetail.value == null) {
            return
        }

        val valueTypeData = _datapointDetail.value?.valueTypeData
        valueTypeData?.value = value

    }

    /**
     * A null or negative index does nothing. With no deviceId the datapoint is restored from the
     * condition at that index in the edited scene. Otherwise the index picks from deviceId's
     * datapoint list. An index out of range leaves the detail unchanged.
     */
    fun getDatapointDetail(deviceId: String? = null, index: Int? = null) {
        viewModelScope.launch {
            if (index == null || index <= -1) {
                return@launch
            }

            if (deviceId == null) {
                // load from edit scene
                loadEditSceneUseCase
                    .invoke(Unit)
                    .collect {
                        // Runs for each emission of the edit scene flow, so every emission
                        // resolves the condition again and re-applies its values.
                        it.data
                            ?.apply {
                                conditions?.run {
                                    // Only an index inside the scene's conditions sets editIndex,
                                    // so a later save replaces exactly this condition.
                                    if (size > index) {
                                        editIndex = index
                                        val condition = this[index]
                                        val dpList = loadConditionDeviceDpListUseCase.invoke(
                                            condition.entityId
                                        ).data ?: listOf()
                                        val dpDetail =
                                            dpList.firstOrNull {
                                                // The condition stores the datapoint id as a string
                                                // in entitySubIds. No match leaves the detail
                                                // unchanged.
                                                it.datapointId == condition.entitySubIds?.toLong()
                                            }

                                        if (dpDetail != null) {
                                            // Published before the restore calls below, because
                                            // updateValueData, changeValueOperator and the option
                                            // updaters read _datapointDetail.value and return
                                            // early while it is null.
                                            _datapointDetail.value = dpDetail

                                            // 温度单位的数值型 dp：把条件中的原始值换算成 tempOriginRangeList 的下标
                                            if (dpDetail.datapointType == DatapointType.DATAPOINT_TYPE_VALUE && TempUtil.isTempUnit(dpDetail.valueTypeData?.unit.orEmpty())) {
                                                dpDetail.valueTypeData?.run {
                                                    showTempUnit =
                                                        TempUtil.getShowTempUnit(condition.entityId)
                                                    // The first list holds readings in the datapoint's
                                                    // own unit; they are compared with the saved raw
                                                    // value here and read back as the comparator at
                                                    // save.
                                                    val tempValueList =
                                                        TempUtil.generateTempValueList(
                                                            min,
                                                            max,
                                                            step,
                                                            scale,
                                                            unit,
                                                            showTempUnit!!
                                                        )
                                                    tempOriginRangeList = tempValueList.first
                                                    tempConvertRangeList = tempValueList.second
                                                    tempConvertWithScaleRangeList = tempValueList.third
                                                    dpScale = scale
                                                    // The saved first expression item is expected as
                                                    // [datapoint, operator, value]; only three-element
                                                    // items are restored.
                                                    val itemList = condition.expr[0] as List<Any>?
                                                    itemList?.run {
                                                        if (size == 3) {
                                                            // For temperature dps the stored value becomes an
                                                            // index into tempOriginRangeList, not the raw
                                                            // reading. When the saved raw value is not in the
                                                            // generated list, the index of the nearest entry is used.
                                                            val rawValue = this[2] as Int
                                                            val rangeList = tempOriginRangeList!!
                                                            // Example: list [200,205,210] and raw 207. indexOf
                                                            // gives -1; the distances are 7, 2 and 3, so index 1
                                                            // is held. On ties minByOrNull keeps the first
                                                            // index, and an empty list gives 0.
                                                            updateValueData(
                                                                rangeList.indexOf(rawValue).takeIf { it >= 0 }
                                                                    ?: rangeList.indices.minByOrNull { kotlin.math.abs(rangeList[it] - rawValue) }
                                                                    ?: 0
                                                            )
                                                            // The middle element is the operator, e.g. ">=".
                                                            changeValueOperator(this[1].toString())
                                                        }
                                                    }
                                                }
                                                // Leaves only this emission's handling, skipping the
                                                // generic restore below, which would overwrite the
                                                // index with the raw value.
                                                return@collect
                                            }

                                            // Non-temperature path: the first expression item,
                                            // which may be absent.
                                            val itemList = condition.expr?.firstOrNull() as List<Any?>?

                                            if ((itemList?.size ?: 0) > 2) { // 类似于 $dp0 == true

                                                // A value datapoint is saved as [datapoint,
                                                // operator, number]; a number that cannot be parsed
                                                // is restored as 0.
                                                if (dpDetail.datapointType.equals(DatapointType.DATAPOINT_TYPE_VALUE)) {
                                                    changeValueOperator(itemList!![1].toString())
                                                    updateValueData(itemList[2].toString().toIntOrNull() ?: 0)
                                                }else{
                                                    when {
                                                        // 时间计算
                                                        dpDetail.extraInfo?.calType == "duration" && condition.entityType == 13 -> {
                                                            // The duration expression nests its comparison:
                                                            // item[0][0] is the inner ["$dp<id>", "==", key]
                                                            // list that saveDeviceCondition builds, and its
                                                            // third entry is the option key. entityType 13 is
                                                            // the type that saving assigns to such conditions.
                                                            val datapointId = (itemList!![0] as List<Any?>)[0] as List<Any>?
                                                            updateCalTypeDatapoint(datapointId!![2].toString() , condition.extraInfo?.timeWindow)
                                                        }
                                                        else -> {
                                                            // The third element is the chosen option key; for
                                                            // boolean datapoints it reads as "true" or "false".
                                                            updateOtherDatapoint(itemList!![2].toString())
                                                        }
                                                    }
                                                }
                                            } else if ((dpDetail.datapointType.equals(DatapointType.DATAPOINT_TYPE_RAW) ||
                                                    dpDetail.datapointType.equals(DatapointType.DATAPOINT_TYPE_STRING)) &&
                                                itemList?.isNotEmpty() == true
                                            ) { // 类似于 $dp0 [true]
                                                // A raw or string condition is saved as one element
                                                // like "$dp12". Splitting on "$dp" gives ["", "12"],
                                                // so the datapoint id "12" is used as the option
                                                // key.
                                                updateOtherDatapoint(
                                                    itemList[0].toString().split("\$dp")[1]
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                    }
            } else {
                //load from other device
                val deviceDpList =
                    loadConditionDeviceDpListUseCase.invoke(deviceId).data ?: listOf()
                // An index past the end leaves the current detail untouched.
                if (deviceDpList.size > index) {
                    val dpDetail = deviceDpList[index]

                    if (dpDetail.datapointType == DatapointType.DATAPOINT_TYPE_VALUE && TempUtil.isTempUnit(dpDetail.valueTypeData?.unit.orEmpty())) {
                        // 如果是数值类型，且单位是温度相关单位，则将 value 设置为 tempOriginRangeList 下标
                        dpDetail.valueTypeData?.run {
                            showTempUnit = TempUtil.getShowTempUnit(deviceId)
                            val tempValueList =
                                TempUtil.generateTempValueList(
                                    min,
                                    max,
                                    step,
                                    scale,
                                    unit,
                                    showTempUnit!!
                                )
                            tempOriginRangeList = tempValueList.first
                            tempConvertRangeList = tempValueList.second
                            tempConvertWithScaleRangeList = tempValueList.third
                            dpScale = scale
                            // Replaces the device's current reading with its index in
                            // tempOriginRangeList, mutating dpDetail before it is published.
                            this.value = tempOriginRangeList!!.indexOf(this.value)
                        }
                    }

                    // Assigned after the conversion, so the first emitted detail already holds the
                    // index form.
                    _datapointDetail.value = dpDetail
                }
            }
        }
    }

    /**
     * Observers of navigationCal receive a CalTypePir event with this key; the conflated channel
     * lets this call return without suspending.
     */
    fun gotoCalTypeFragment(datapointKey: String) {
        _navigationCal.trySend(CalTypeNav.CalTypePir(datapointKey))
    }

    /**
     * Builds the expression, extra info and display text from the current detail, stores the
     * condition through updateEditConditionUseCase, then reports it as JSON {"condition": ...}.
     * display is used only for value datapoints. Nothing happens when no detail is loaded or
     * DeviceUtil finds no device for its id.
     */
    fun saveDeviceCondition(display: String ?=null) {
        viewModelScope.launch {
            val detail = _datapointDetail.value ?: return@launch
            val device = DeviceUtil.getDevice(detail.deviceId) ?: return@launch
            val selectedOtherType = detail.otherTypeData?.firstOrNull { it.checked }
            // For boolean datapoints the key is parsed with toBoolean: "true" gives true, any
            // other text or null gives false. Other types keep the key as text, so a missing
            // selection becomes "null".
            val comparator = if (detail.datapointType.equals(DatapointType.DATAPOINT_TYPE_BOOLEAN)) {
                selectedOtherType?.datapointKey.toBoolean()
            } else {
                selectedOtherType?.datapointKey.toString()
            }

            // Name of the selected operator; null when none is selected.
            val selectedOperator = detail.valueTypeData?.operators?.firstOrNull { it.second }?.first
            val extraInfo = ConditionExtraInfo()

            // Temperature conditions record the shown unit, the datapoint's own unit and its
            // scale, so the stored reading can be interpreted later.
            if (detail.valueTypeData?.unit != null && TempUtil.isTempUnit(detail.valueTypeData?.unit!!)
            ) {
                extraInfo.tempUnit = TempUtil.getTempUnitBySign(showTempUnit ?: ConfigUtil.getTempUnitSign())
                extraInfo.originTempUnit =
                    TempUtil.getTempUnitBySign(detail.valueTypeData?.unit ?: "")
                extraInfo.dpScale = detail.valueTypeData?.scale ?: 0
            }

            val comparatorValue: Int?
            if (TempUtil.isTempUnit(detail.valueTypeData?.unit ?: "")) {
                // The held value is an index. Example: origin list [200,205,210] with value 2
                // compares against 210, and convertTemp maps the shown unit to the converted entry
                // and the datapoint unit to 210. Index 0 is used when the value is null.
                comparatorValue = tempOriginRangeList?.get(detail.valueTypeData?.value ?: 0)
                extraInfo.convertTemp = mapOf(
                    TempUtil.getTempUnitBySign(showTempUnit ?: ConfigUtil.getTempUnitSign()) to (tempConvertRangeList?.get(detail.valueTypeData?.value ?: 0) ?: 0),
                    TempUtil.getTempUnitBySign(detail.valueTypeData?.unit ?: ConfigUtil.getTempUnitSign()) to (tempOriginRangeList?.get(detail.valueTypeData?.value ?: 0) ?: 0)
                )
            } else {
                comparatorValue = detail.valueTypeData?.value
            }

            // 判断是否为时间计算
            val expr =
                when (detail.datapointType) {
                    // ValueRule builds the comparison for "dp<id>", defaulting to "==" and 0 when
                    // no operator or value is set.
                    DatapointType.DATAPOINT_TYPE_VALUE -> {
                        listOf(
                            ValueRule.newInstance(
                                "dp${detail.datapointId}",
                                selectedOperator ?: "==",
                                comparatorValue ?: 0
                            ).expr
                        )
                    }
                    // Raw and string conditions only reference "$dp<id>" with no comparison; they
                    // are marked with condType 2 below and parsed back by getDatapointDetail.
                    DatapointType.DATAPOINT_TYPE_RAW,DatapointType.DATAPOINT_TYPE_STRING -> {
                        listOf(
                            listOf(
                                "\$dp${detail.datapointId}"
                            )
                        )
                    }

                    else -> {
                        // hack ! 时间计算这里特殊处理
                        if (detail.extraInfo?.calType == "duration" && selectedOtherType?.virtualItem == true) {
                            // Duration shape: the inner comparison is wrapped with "condCalculate"
                            // and "$calObj", and the whole is compared == true. getDatapointDetail
                            // reads the key back through item[0][0][2].
                            listOf(
                                mutableListOf(
                                    mutableListOf(
                                        listOf("\$dp${detail.datapointId}",
                                            "==",
                                            comparator)
                                        ,"condCalculate"
                                        ,"\$calObj"
                                    )
                                    ,"==",true
                                )
                            )
                        }else {
                            // Every other type compares the datapoint with == against the chosen
                            // option.
                            listOf(listOf("\$dp${detail.datapointId}","==" , comparator))
                        }
                    }
                }
            //是否为时间计算
            if (detail.extraInfo?.calType == "duration"  && selectedOtherType?.virtualItem == true) {
                // Sets entityType 13 on the current detail object itself; the condition below
                // takes its entityType from it, and loading checks for 13.
                detail.entityType = 13
                extraInfo.calType = detail.extraInfo?.calType
                extraInfo.maxSeconds = 0
                extraInfo.timeWindow = detail.extraInfo!!.timeWindow
            }
            // For entityType 7 the chosen option key is saved as delayTime.
            if(detail.entityType == 7){
                extraInfo.delayTime = selectedOtherType?.datapointKey
            }

            // 添加value 的百分比
            if(detail.datapointType == DatapointType.DATAPOINT_TYPE_VALUE){
                detail.valueTypeData?.let{
                    // Uses the business DeviceUtil, not the imported lib DeviceUtil used above, to
                    // find the schema by datapoint id; the percent entry is keyed by the id as
                    // text.
                    val schema: SchemaExt? = com.tuya.smart.scene.business.util.DeviceUtil.getSchemaMap(detail.deviceId)[detail.datapointId.toInt()]
                    if(schema?.inputType == "percent"){
                        extraInfo.percent = hashMapOf("${detail.datapointId}" to PercentUtil.getPercent(it.value , it.min , it.max))
                    }else if(schema?.inputType == "percent1"){
                        extraInfo.percent1 = hashMapOf("${detail.datapointId}" to PercentUtil.getPercentFromOne(it.value , it.min , it.max))
                    }
                }
            }

            // Display text: the caller's text for value datapoints, the datapoint name for raw and
            // string, "name <duration label>: time" for duration, and "name:option" otherwise.
            val exprDisplay =
                when (detail.datapointType) {
                    DatapointType.DATAPOINT_TYPE_VALUE -> display ?: ""
                    DatapointType.DATAPOINT_TYPE_RAW ,DatapointType.DATAPOINT_TYPE_STRING -> detail.datapointName
                    else ->
                        if (detail.extraInfo?.calType == "duration" && selectedOtherType?.virtualItem == true){
                            "${detail.datapointName} ${MicroContext.getApplication().getString(R.string.ty_scene_dp_duration)}: ${TimeUtil.secondToShowText(detail.extraInfo?.timeWindow?.toInt() ?: 0)}"
                        }else {
                            "${detail.datapointName}:${selectedOtherType?.datapointOption}"
                        }
                }

            // entityType defaults to 1 when the detail has none; condType is set to 2 only for raw
            // and string datapoints.
            val condition = SceneCondition().apply {
                entityType = detail.entityType ?: 1
                entityId = device.devId
                entityName = device.name
                entitySubIds = detail.datapointId.toString()
                this.expr = expr
                iconUrl = device.iconUrl
                this.extraInfo = extraInfo
                this.exprDisplay = exprDisplay
                if (detail.datapointType.equals(DatapointType.DATAPOINT_TYPE_RAW) ||
                    detail.datapointType.equals(DatapointType.DATAPOINT_TYPE_STRING)) {
                    condType = 2
                }
            }
            // editIndex is null when the detail came from a device's list rather than from the
            // edited scene.
            updateEditConditionUseCase(Pair(condition, editIndex))

            val map = mapOf(
                "condition" to condition
            )
            // The same JSON is sent to both router services under both the create and the edit
            // key; a service that is null is skipped.
            MicroServiceUtil.rnRouterService?.callbackSuccess("key_create_condition_router", JSON.toJSONString(map))
            MicroServiceUtil.sceneRnRouterService?.callbackSuccess("key_create_condition_router", JSON.toJSONString(map))
            MicroServiceUtil.rnRouterService?.callbackSuccess("key_edit_condition_router", JSON.toJSONString(map))
            MicroServiceUtil.sceneRnRouterService?.callbackSuccess("key_edit_condition_router", JSON.toJSONString(map))

        }
    }
}
