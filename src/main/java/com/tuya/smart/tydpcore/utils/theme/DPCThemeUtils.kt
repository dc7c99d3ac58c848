/*
 * Null-safe entry to ColorParser: null yields 0, any other string is parsed.
 */
package com.tuya.smart.tydpcore.utils.theme

import com.tuya.smart.tydpcore.utils.theme.parse.ColorParser


object DPCThemeUtils {
    fun getColor(value:String?) :Int{
        if (null == value) {
            return 0
        }
        return ColorParser.getColor(value)
    }
}
