// Stand-in for com.facebook.react.views.text.ReactFontManager (react-native, not served): a process-wide
// table of typefaces by font family and style.
package com.facebook.react.views.text

import android.graphics.Typeface

class ReactFontManager private constructor() {
    private val typefaces = mutableMapOf<Pair<String, Int>, Typeface>()

    /** Registers [typeface] for [fontFamily] in [style] (Typeface.NORMAL, BOLD, ...). */
    fun setTypeface(fontFamily: String, style: Int, typeface: Typeface?) = synchronized(this) {
        if (typeface == null) typefaces -= fontFamily to style else typefaces[fontFamily to style] = typeface
    }

    /** The typeface registered for [fontFamily] in [style], or null. */
    fun getTypeface(fontFamily: String, style: Int): Typeface? = synchronized(this) { typefaces[fontFamily to style] }

    companion object {
        private val shared by lazy { ReactFontManager() }

        @JvmStatic
        fun getInstance() = shared
    }
}
