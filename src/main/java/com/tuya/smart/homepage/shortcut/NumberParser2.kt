/*
 * Deprecated shortcut parser for number data points, titled with the bean's name or an empty
 * string.
 */
package com.tuya.smart.homepage.shortcut

import com.tuya.smart.commonbiz.bean.INumDpParseBean

@Deprecated("此文件已废弃，修改业务逻辑或者SAAS、KA定制请使用最新的业务逻辑代码")
class NumberParser2(
    uiId: String,
    data: INumDpParseBean,
) : BaseShortcutDataParser<INumDpParseBean>(uiId, data) {

    /**
     * curDpValue must hold an Int, or this cast fails during construction.
     */
    private var currentValue: Int = data.curDpValue as Int

    override fun getTitle(): String {
        return mData.name ?: ""
    }
}
