/*
 * Converts a dimension string into whole pixels. A value containing "@dimen(name)" is read as a
 * theme dimension, and any other value is parsed as a float dp number. Either result is converted
 * from dp to px with the application context and cut to Int. Null, empty or unparsable input gives
 * 0.
 */
package com.tuya.smart.tydpcore.utils.theme.parse

import com.tuya.smart.base.utils.TYSizeUtils
import com.tuya.smart.theme.TyTheme
import com.tuya.smart.tydpcore.utils.AppUtils
import java.util.Locale

object DimenParser {

    @JvmStatic
    fun getDimen(value: String?): Int {
        return if (value.isNullOrEmpty()) {
            0
        } else {
            val pattern = patternThemeDimen(value)
            if (pattern != null) {
                getThemeDimen(pattern)
            } else {
                patternIntDimen(value)
            }
        }
    }

    /**
     * 判断是否是配置的主题样式
     */
    private fun patternThemeDimen(value: String): String? {
        val p1 = "@dimen("
        val start = value.lowercase(Locale.ROOT).indexOf(p1)
        if (start < 0) {
            return null
        }

        val end = value.lowercase(Locale.ROOT).indexOf(")", start + p1.length)

        // The name is lowercased. Empty parentheses return null, so the value goes to number
        // parsing, where it fails and gives 0.
        return if (end > (start + p1.length)) {
            value.lowercase(Locale.ROOT).substring((start + p1.length), end)
        } else null
    }

    /**
     * 纯数字配置
     */
    private fun patternIntDimen(value: String): Int {
        return try {
            // Text such as "12dp" makes toFloat throw, so the result is 0. For valid numbers,
            // toInt drops the fraction of the float result.
            TYSizeUtils.dip2pxF(
                AppUtils.getApplication(),
                value.toFloat()
            ).toInt()
        } catch (ex: Exception) {
            0
        }
    }

    /*
    * 主题尺寸，找不到时返回0
    */
    private fun getThemeDimen(dimen: String): Int {
        return try {
            TYSizeUtils.dip2pxF(
                AppUtils.getApplication(),
                TyTheme.getDimen(dimen)
            ).toInt()
        } catch (ex: Exception) {
            0
        }
    }

}
