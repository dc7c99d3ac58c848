// Stands in for the vendor home bundle's bean: a unit conversion (from any of srcUnits to any of dstUnits by its
// rules, in order), applied through the translator that picked it.
package com.tuya.smart.homepage.bean

import com.tuya.smart.commonbiz.bean.INumDpParseBean
import com.tuya.smart.homepage.translator.IDpTranslator
import com.tuya.smart.homepage.view.bean.HomeItemUIBean

class DpFormula {
    var srcUnits: List<String> = emptyList()
    var dstUnits: List<String> = emptyList()
    var rules: List<Rule>? = null
    var translator: IDpTranslator? = null

    class Rule {
        var action: String = ""
        var value: Double = 0.0
    }

    /** The value converted and shown with the translator's unit; the value itself when it is no number. */
    fun translate(uiBean: HomeItemUIBean, dp: INumDpParseBean, value: String?): String? {
        val input = value?.toDoubleOrNull() ?: return value
        val t = translator ?: return value
        val out = t.translate(uiBean, dp, this, input)
        return String.format("%.${maxOf(dp.scale, 0)}f", out) + t.getDst(uiBean)
    }

    /** A quick control's position converted; the status text when it cannot be. */
    fun translate(uiBean: HomeItemUIBean, dp: INumDpParseBean, value: Int, status: String?): String =
        translate(uiBean, dp, value.toString()) ?: status ?: ""
}
