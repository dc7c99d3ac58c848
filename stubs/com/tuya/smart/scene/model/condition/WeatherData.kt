// Stand-in for the vendor scene SDK's weather condition detail: the kind, and either its value
// (value, operators with the chosen one, unit, range) or its enum values (the checked one).
package com.tuya.smart.scene.model.condition

data class WeatherData(
    val entityType: Int,
    val entitySubId: String,
    val entityName: String,
    val icon: String? = null,
    val valueData: WeatherValueData? = null,
    val enumData: List<WeatherEnumData> = emptyList(),
    val sceneCondition: SceneCondition? = null
)

class WeatherValueData(
    var value: Int,
    val operators: List<Pair<String, Boolean>>,
    val unit: String?,
    val min: Int,
    val max: Int,
    val step: Int
)

/**
 * An enum value of a weather kind: the rule value (operation), its shown name, the value it is
 * matched by (weatherSubType), whether it is chosen, and a sunrise/sunset offset as the timer
 * picker's index (16: no offset).
 */
data class WeatherEnumData(
    val operation: String,
    val operationContent: String,
    val weatherSubType: String,
    val checked: Boolean = false,
    val value: Int? = null
) {
    /** The offset in minutes (5-minute steps within an hour, then hours), e.g. "+15 min". */
    val sunTimer: String
        get() {
            val step = (value ?: 16) - 16
            val minutes = when (step) {
                in -11..11 -> step * 5
                in 12..Int.MAX_VALUE -> (step - 11) * 60
                else -> (step + 11) * 60
            }
            return (if (minutes > 0) "+" else "") + "$minutes min"
        }
}
