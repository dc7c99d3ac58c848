// Stands in for the vendor widget kit's clearable text field: a platform edit text with the kit's
// text accessors.
package com.tuya.smart.widget.common.clearedittext

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout

class TYCommonClearEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val editText = EditText(context).apply {
        // The layout's hint is a string resource or plain text.
        hint = attrs?.getAttributeResourceValue(ANDROID, "hint", 0)?.takeIf { it != 0 }?.let { context.getString(it) }
            ?: attrs?.getAttributeValue(ANDROID, "hint")
        isSingleLine = true
    }

    init {
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setEditTextStr(text: String) {
        editText.setText(text)
    }

    fun getEditTextContent(): String = editText.text.toString()

    fun addEditTextChangedListener(watcher: TextWatcher) {
        editText.addTextChangedListener(watcher)
    }

    private companion object {
        const val ANDROID = "http://schemas.android.com/apk/res/android"
    }
}
