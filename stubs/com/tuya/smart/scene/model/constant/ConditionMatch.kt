// Stand-in for the vendor scene SDK's match type of a scene's conditions: any (1) or all (2).
package com.tuya.smart.scene.model.constant

enum class ConditionMatch(val type: Int) {
    MATCH_TYPE_OR(1),
    MATCH_TYPE_AND(2);

    companion object {
        /** The match type of a stored value; any other value, or none, is "any". */
        fun getByValue(value: Int?): ConditionMatch = values().firstOrNull { it.type == value } ?: MATCH_TYPE_OR
    }
}
