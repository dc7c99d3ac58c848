// Stands in for the vendor home bundle's dp translator contract: picks a unit formula for a card's dp and applies it.
package com.tuya.smart.homepage.translator

import com.tuya.smart.commonbiz.bean.IDpDisplayBean
import com.tuya.smart.homepage.bean.DpFormula
import com.tuya.smart.homepage.view.bean.HomeItemUIBean

interface IDpTranslator {
    fun accept(uiBean: HomeItemUIBean, original: IDpDisplayBean, list: List<DpFormula>): DpFormula?

    fun translate(uiBean: HomeItemUIBean, original: IDpDisplayBean, formula: DpFormula, input: Double): Double

    fun proceed(uiBean: HomeItemUIBean, dp: IDpDisplayBean): Boolean

    fun getDst(data: HomeItemUIBean): String
}
