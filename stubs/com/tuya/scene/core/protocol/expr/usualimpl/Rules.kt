// Stand-in for the vendor scene SDK's expression rules of weather conditions (the value rule, called
// in both the expr and getExpr() forms, is ValueRule.java): an enum rule ["$kind", "==", value] and a sunrise/sunset timer rule
// (one entry: city id, "sunrise"/"sunset" and the offset in minutes under that name).
package com.tuya.scene.core.protocol.expr.usualimpl

class EnumRule private constructor(private val expr: List<Any?>) {
    fun getExpr(): List<Any?> = expr

    companion object {
        fun newInstance(subType: String, value: String) = EnumRule(listOf("$$subType", "==", value))
    }
}

class SunSetRiseRule private constructor(private val expr: List<Any?>) {
    fun getExpr(): List<Any?> = expr

    companion object {
        fun newInstance(cityId: String, sunType: String, minutes: Int) =
            SunSetRiseRule(listOf(linkedMapOf("cityId" to cityId, "type" to sunType, sunType to minutes)))
    }
}
