// Stand-in for the vendor scene SDK's device data models: a data point as a condition offers it
// (value range and operators, or its options) and as an action sets it (step properties).
package com.tuya.smart.scene.model.device

import com.tuya.smart.scene.model.condition.ConditionExtraInfo

class DeviceConditionData(
    val deviceId: String,
    val datapointType: String,
    val datapointId: Long,
    val datapointName: String,
    val deviceIcon: String?,
    val valueTypeData: ValueTypeData?,
    val otherTypeData: List<OtherTypeData>?,
    var entityType: Int?,
    val extraInfo: ConditionExtraInfo?,
    val mcGroups: List<McGroup>?
)

/** value: the chosen number; operators: (operator, chosen). */
class ValueTypeData(
    var value: Int,
    val operators: List<Pair<String, Boolean>>,
    val unit: String,
    val min: Int,
    val scale: Int,
    val max: Int,
    val step: Int
)

class OtherTypeData(
    val datapointKey: String,
    val datapointOption: String,
    val checked: Boolean,
    val virtualItem: Boolean? = false,
    val desc: String? = null
)

class SchemaExt(val inputType: String?)

/** A "dpStep" capability: the steps a data point may be turned up or down by. */
class StepDpProperty(val value: List<Int>)

/**
 * How an action sets one data point: its choices (label, value) for a switch or an enum, else its
 * number range; and, for a "dpStep" capability, the step direction and size.
 */
class DeviceActionData(
    var type: String?,
    var step: Int,
    val stepHighDpProperty: StepDpProperty,
    val stepLowDpProperty: StepDpProperty,
    val options: List<Pair<String, Any>> = emptyList(),
    val min: Int = 0,
    val max: Int = 0,
    val valueStep: Int = 1,
    val scale: Int = 0,
    val unit: String = ""
)

/** A gateway's scene ids, as the cloud answers for a local scene. */
class StandardSceneInfo(val gwId: String, val sid: String, val gid: String)
