/*
 * Turns a color string into an ARGB int. A value containing "@color(name)" is resolved as a
 * dynamic theme color, and anything else is parsed as a hex literal. Every failure yields 0.
 */
package com.tuya.smart.tydpcore.utils.theme.parse

import android.graphics.Color
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.theme.dynamic.resource.core.TyThemeRes
import java.util.Locale

object ColorParser {


    fun getColor(value: String): Int {
        val pattern = patternColor(value)
        return if (pattern != null) {
            getThemeColor(pattern)
        } else {
            patternARGBColor(value)
        }
    }

    /**
     * 是否是动态主题色
     */
    private fun patternColor(value: String): String? {
        val p1 = "@color("
        // Matching ignores case, and the extracted name is lowercased, so "@COLOR(Main.Text)"
        // becomes "main.text" and then the key "main_text".
        val start = value.lowercase(Locale.ROOT).indexOf(p1)

        if (start < 0) {
            return null
        }

        val end = value.lowercase(Locale.ROOT).indexOf(")", start + p1.length)
        // Empty parentheses or a missing ")" return null, so the value falls through to hex
        // parsing.
        return if (end > (start + p1.length)) {
            value.lowercase(Locale.ROOT).substring((start + p1.length), end)
        } else null
    }

    /**
     * 直接配置16进制颜色
     */
    private fun patternARGBColor(value: String): Int {

        // Only lengths 7 and 9 pass, as in "#FF0000" or "#80FF0000". "#F00" returns 0 without
        // calling parseColor.
        return if (value.contains("#") && (value.length == 7 || value.length == 9)) {
            try {
                L.e("ColorParser", "patternARGBColor color:$value")
                Color.parseColor(value)
            } catch (ex: Exception) {
                0
            }
        } else {
            0
        }

    }

    /*
    * 主题色key：点换成下划线，找不到时返回0
    */
    private fun getThemeColor(color: String): Int {
        val colorKey = color.replace(".", "_") // 点变成下划线
        L.e("ColorParser", "getThemeColor color:$color --> theme:$colorKey")
        return try {
            TyThemeRes.DynamicConfig.getColor(colorKey)
        } catch (ex: Exception) {
            0
        }
    }

}
