/*
 * Picks a conversion formula for a dp's displayed value by asking translators in order, then
 * applies it through the formula's translate.
 */
package com.tuya.smart.homepage.translator

import androidx.annotation.VisibleForTesting
import com.tuya.smart.commonbiz.bean.IDpDisplayBean
import com.tuya.smart.commonbiz.bean.INumDpParseBean
import com.tuya.smart.homepage.bean.DpFormula
import com.tuya.smart.homepage.view.bean.HomeItemUIBean

@Deprecated("此文件已废弃，修改业务逻辑或者SAAS、KA定制请使用最新的业务逻辑代码")
class DpTranslator(private val formulas: List<DpFormula>) {
    /**
     * shallWeUpdate casts the first element to DeviceTempTranslator, so that translator must stay
     * first.
     */
    private val translators: ArrayList<TempDpTranslator> by lazy {
        // careful about the order: first one will be invoked first
        arrayListOf(
            DeviceTempTranslator(),
            TempDpTranslator()
        )
    }

    fun translate(uiBean: HomeItemUIBean, dp: IDpDisplayBean, value: String?): String? {
        var ret = value
        getDpFormula(uiBean, dp)?.also {
            // The cast holds because accept returns a formula only for INumDpParseBean dps. With
            // no formula, the input value is returned unchanged.
            ret = it.translate(uiBean, dp as INumDpParseBean, value)
        }
        return ret
    }

    @VisibleForTesting
    fun getDpFormula(productBean: HomeItemUIBean, dp: IDpDisplayBean): DpFormula? {
        // The first translator that returns a formula wins and is stored on it. A null result
        // moves on only while proceed is true, so an item with a cached device unit never reaches
        // TempDpTranslator.
        for (translator: TempDpTranslator in translators) {
            val f = translator.accept(productBean, dp, formulas)
            if (f != null) {
                f.translator = translator
                return f
            } else {
                if (translator.proceed(productBean, dp)) {
                    continue
                } else {
                    return null
                }
            }
        }
        return null
    }

    fun shallWeUpdate(data: HomeItemUIBean, dps: Map<String, Any>): Boolean {
        return (translators[0] as DeviceTempTranslator).shouldUpdateDps(data.id, dps)
    }
}
