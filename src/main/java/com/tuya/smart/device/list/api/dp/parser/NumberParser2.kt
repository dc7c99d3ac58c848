/*
 * Shortcut parser for numeric dp data, titled by the bean's name.
 */
package com.tuya.smart.device.list.api.dp.parser

import com.tuya.smart.commonbiz.bean.INumDpParseBean

class NumberParser2(uiId: String, data: INumDpParseBean) :
    BaseShortcutDataParser<INumDpParseBean>(uiId, data) {
    /**
     * The cast throws if curDpValue is not an Int.
     */
    private var currentValue: Int = data.curDpValue as Int

    override fun getTitle(): String {
        // A null name yields an empty title.
        return mData.name ?: ""
    }
}
