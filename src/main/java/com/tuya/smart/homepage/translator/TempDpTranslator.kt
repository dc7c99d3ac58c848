/*
 * Converts numeric dp values whose unit differs from a target temperature unit. By default the
 * target is the app-wide sign from TemperatureUtils, and subclasses change it through getDst.
 */
package com.tuya.smart.homepage.translator

import com.tuya.smart.commonbiz.bean.IDpDisplayBean
import com.tuya.smart.commonbiz.bean.INumDpParseBean
import com.tuya.smart.homepage.bean.DpFormula
import com.tuya.smart.homepage.view.bean.HomeItemUIBean
import com.tuyasmart.stencil.utils.TemperatureUtils

/**
 * Temp dp display translator
 */
@Deprecated("此文件已废弃，修改业务逻辑或者SAAS、KA定制请使用最新的业务逻辑代码")
open class TempDpTranslator : IDpTranslator {
    override fun accept(uiBean: HomeItemUIBean, original: IDpDisplayBean, list: List<DpFormula>): DpFormula? {
        if (translatable(original)) {
            val bean = original as INumDpParseBean
            val src = bean.unit
            val dst = getDst(uiBean)
            // An empty target disables conversion. Otherwise the first formula, in list order,
            // that lists the dp's unit as source and the target as destination is returned.
            if (dst.isNotEmpty() && src != dst) {
                list.forEach {
                    if (it.srcUnits.contains(src)
                        && it.dstUnits.contains(dst)
                    ) return it
                }
            }
        }
        return null
    }

    override fun translate(
        uiBean: HomeItemUIBean,
        original: IDpDisplayBean,
        formula: DpFormula,
        input: Double
    ): Double {
        return calculate(input, (original as INumDpParseBean).scale, formula)
    }

    override fun proceed(uiBean: HomeItemUIBean, dp: IDpDisplayBean): Boolean {
        return true
    }

    override fun getDst(data: HomeItemUIBean): String {
        return TemperatureUtils.getTempUnitSign()
    }

    private fun translatable(original: IDpDisplayBean): Boolean {
        // Percent show types, non-numeric current values and dps without a unit are never
        // converted.
        return original is INumDpParseBean
                && original.getShowType() != "percent"
                && original.getShowType() != "percent1"
                && original.getCurDpValue() is Number
                && original.unit?.isNotEmpty() == true
    }

    private fun calculate(dp: Double, scale: Int, formula: DpFormula): Double {
        // deal with scaling
        var value = dp
        val factor = scale.toDouble()
        // Scaling truncates to an integer first, so with scale 1 an input of 255.7 becomes 255 /
        // 10 = 25.5. A scale of zero or below leaves the value unchanged.
        if (scale > 0) {
            value = (value.toInt() / Math.pow(10.0, factor)).toDouble()
        }
        if (formula.rules != null) {
            formula.rules?.forEach {
                // Rules run in list order and unknown actions are ignored. For example, 25.5 with
                // "*" 1.8 then "+" 32 gives 77.9.
                when (it.action) {
                    "*" -> value *= it.value
                    "/" -> value /= it.value
                    "+" -> value += it.value
                    "-" -> value -= it.value
                }
            }
        }
        return value
    }
}
