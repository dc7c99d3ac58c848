/*
 * Deprecated number parser that turns a raw value into display text through a DpFormula, passing
 * it the UI bean, the parsed data and a status string, and logs each result under the DpTranslator
 * tag.
 */
package com.tuya.smart.homepage.shortcut

import com.tuya.smart.android.common.utils.L
import com.tuya.smart.commonbiz.bean.INumDpParseBean
import com.tuya.smart.homepage.bean.DpFormula
import com.tuya.smart.homepage.view.bean.HomeItemUIBean

@Deprecated("此文件已废弃，修改业务逻辑或者SAAS、KA定制请使用最新的业务逻辑代码")
class TranslatableNumParser(
    private val uiBean: HomeItemUIBean,
    private val formula: DpFormula,
    uiId: String,
    data: INumDpParseBean
) : NumParser(uiId, data), MessageTranslator {
    override fun translate(value: Int): String {
        // displayStatus is used when it is neither null nor empty; otherwise status is passed
        // instead.
        val isShowStatus = data.displayStatus.isNullOrEmpty().not()
        return formula.translate(uiBean, mData, value, if (isShowStatus)data.displayStatus else data.status).also {
            log("translate: index:$value -> formatted:$it")
        }
    }

    private fun log(msg: String) = L.d("DpTranslator", msg)
}
